/*
 * Groups two Dagger modules for SplashViewModel: BindsModule installed in ViewModelComponent and
 * KeyModule installed in SingletonComponent, neither declaring any binding or provider method.
 */
package hu.jalbenex.core.controller.splash;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(topLevelClass = SplashViewModel.class)
public final class SplashViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
  }

  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
