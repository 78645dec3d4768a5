/*
 * Dagger factory for the tracking view model's key-module provision; it has no constructor
 * parameters and depends on nothing.
 */
package hu.jalbenex.core.ui.pwg.tracking;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PrizeWinningGameTrackingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    // Returns the shared Boolean.TRUE instance on every call, because the factory has no inputs
    // that could change the result.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new PrizeWinningGameTrackingViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
