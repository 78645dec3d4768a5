/*
 * Dagger Factory annotated with scope and qualifier metadata, keeping no fields and taking no
 * constructor dependencies.
 */
package hu.jalbenex.core.data.secure;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SecureStorage_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
