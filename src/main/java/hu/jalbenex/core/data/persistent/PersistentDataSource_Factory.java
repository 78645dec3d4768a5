/*
 * Dagger Factory carrying scope and qualifier metadata, with no fields and no dependencies passed
 * in by constructor.
 */
package hu.jalbenex.core.data.persistent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PersistentDataSource_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
