/*
 * Groups two empty Dagger modules, an abstract BindsModule and a final KeyModule, both installed
 * into Hilt's ViewModelComponent and neither declaring any members of its own.
 */
package hu.jalbenex.core.ui.profile.deactivation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ProfileDeactivationViewModel.class
)
public final class ProfileDeactivationViewModel_HiltModules {
  @dagger.Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn({ViewModelComponent.class})
  public static final class KeyModule {
  }
}
