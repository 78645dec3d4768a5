/*
 * Factory whose get always returns Boolean.TRUE and keeps no state.
 */
package hu.jalbenex.core.ui.pap.fuelinginfo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FuelingInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      // The static initializer runs once, when InstanceHolder is first initialized. It builds one
      // factory instance and keeps no reference to it.
      new FuelingInfoViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
