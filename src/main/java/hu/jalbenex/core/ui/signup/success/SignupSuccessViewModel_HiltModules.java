/*
 * Groups two Dagger modules that declare no bindings: BindsModule is installed in
 * ViewModelComponent and KeyModule in SingletonComponent, both linked to SignupSuccessViewModel
 * through OriginatingElement.
 */
package hu.jalbenex.core.ui.signup.success;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(topLevelClass = SignupSuccessViewModel.class)
public final class SignupSuccessViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
  }

  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
