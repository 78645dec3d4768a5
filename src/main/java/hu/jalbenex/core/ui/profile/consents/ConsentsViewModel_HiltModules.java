/*
 * Groups two empty Dagger modules, an abstract BindsModule and a final KeyModule, both installed
 * into Hilt's ViewModelComponent and neither declaring any members.
 */
package hu.jalbenex.core.ui.profile.consents;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ConsentsViewModel.class
)
public final class ConsentsViewModel_HiltModules {
  @dagger.Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn({ViewModelComponent.class})
  public static final class KeyModule {
  }
}
