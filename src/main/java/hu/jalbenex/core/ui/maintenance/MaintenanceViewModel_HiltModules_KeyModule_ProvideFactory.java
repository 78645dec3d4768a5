/*
 * Dagger Factory whose get() always returns Boolean.TRUE and needs no inputs; a nested
 * InstanceHolder constructs one instance in its static initializer when first loaded.
 */
package hu.jalbenex.core.ui.maintenance;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MaintenanceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new MaintenanceViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
