/*
 * Dagger Factory annotated with scope and qualifier metadata; it declares no fields and no
 * constructor dependencies.
 */
package hu.jalbenex.core.data.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HeaderProvider_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
