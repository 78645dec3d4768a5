/*
 * Holds two empty Dagger modules linked to PromoCodeViewModel, installed in ViewModelComponent and
 * ActivityRetainedComponent respectively.
 */
package hu.jalbenex.core.ui.profile.promotions.promocode;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = PromoCodeViewModel.class
)
public final class PromoCodeViewModel_HiltModules {
  /**
   * Abstract, with no binding methods, and installed in ViewModelComponent.
   */
  @InstallIn(ViewModelComponent.class)
  @Module
  public static abstract class BindsModule {
  }

  /**
   * Final and empty, so it adds no bindings to ActivityRetainedComponent.
   */
  @InstallIn(ActivityRetainedComponent.class)
  @Module
  public static final class KeyModule {
  }
}
