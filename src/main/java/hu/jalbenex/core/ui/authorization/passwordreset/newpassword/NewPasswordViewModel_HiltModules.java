/*
 * Groups the two Hilt modules for NewPasswordViewModel: KeyModule is installed in the singleton
 * component and BindsModule in the view-model component, and both are declared here without
 * bindings.
 */
package hu.jalbenex.core.ui.authorization.passwordreset.newpassword;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(topLevelClass = NewPasswordViewModel.class)
public final class NewPasswordViewModel_HiltModules {
  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
