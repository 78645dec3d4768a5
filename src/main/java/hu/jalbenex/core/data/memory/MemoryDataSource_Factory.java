/*
 * Dagger factory that builds a new MemoryDataSource on each get() call; it has no dependencies and
 * caches no instance.
 */
package hu.jalbenex.core.data.memory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MemoryDataSource_Factory implements Factory {
  @Override
  public final Object get() {
    return new MemoryDataSource();
  }

  public static final class InstanceHolder {
    static {
      new MemoryDataSource_Factory();
    }
  }
}
