/*
 * Groups two nested Hilt modules for CheckLocationViewModel. KeyModule is installed in the
 * ViewModel component and BindsModule in the singleton component. Neither body declares a binding.
 */
package hu.jalbenex.core.ui.pap.checklocation;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = CheckLocationViewModel.class
)
public final class CheckLocationViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public abstract static class BindsModule {
  }
}
