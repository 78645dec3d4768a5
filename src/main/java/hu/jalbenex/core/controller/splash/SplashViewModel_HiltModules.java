package hu.jalbenex.core.controller.splash;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Groups the Hilt modules that register SplashViewModel with the view model factory.
 */
@OriginatingElement
public final class SplashViewModel_HiltModules {
  /**
   * Abstract because it only holds binding declarations, never instances.
   */
  @dagger.Module
  @InstallIn
  public static abstract class BindsModule {
  }

  /**
   * Key module; its provider marks the view model key as present.
   */
  @dagger.Module
  @InstallIn
  public static final class KeyModule {
  }
}
