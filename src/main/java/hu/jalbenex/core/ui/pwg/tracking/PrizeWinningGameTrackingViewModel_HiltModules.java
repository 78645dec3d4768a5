/*
 * Groups the two Hilt modules linked to the tracking view model through its originating element;
 * neither one declares any bindings.
 */
package hu.jalbenex.core.ui.pwg.tracking;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * The Hilt modules for the view model.
 */
@OriginatingElement(
    topLevelClass = PrizeWinningGameTrackingViewModel.class
)
public final class PrizeWinningGameTrackingViewModel_HiltModules {
  /**
   * Installed in the singleton component; it declares no provider methods.
   */
  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }

  /**
   * Abstract and installed in both the ViewModel and activity-retained components; it has no
   * binding methods.
   */
  @dagger.Module
  @InstallIn({
      ViewModelComponent.class,
      ActivityRetainedComponent.class
  })
  public abstract static class BindsModule {
  }
}
