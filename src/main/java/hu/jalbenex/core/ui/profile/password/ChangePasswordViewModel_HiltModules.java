/*
 * Holds two Hilt modules for ChangePasswordViewModel, KeyModule and BindsModule. Both are
 * installed in ViewModelComponent and neither declares any binding.
 */
package hu.jalbenex.core.ui.profile.password;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = ChangePasswordViewModel.class)
public final class ChangePasswordViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
