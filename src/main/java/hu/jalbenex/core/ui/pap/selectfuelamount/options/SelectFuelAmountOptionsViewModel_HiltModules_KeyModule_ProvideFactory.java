/*
 * Dagger Factory of Boolean whose metadata names javax.inject.Singleton as the scope. It needs no
 * dependencies.
 */
package hu.jalbenex.core.ui.pap.selectfuelamount.options;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "cast",
    "deprecation",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SelectFuelAmountOptionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  // Returns the constant Boolean.TRUE unconditionally, so every call yields the same instance.
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new SelectFuelAmountOptionsViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
