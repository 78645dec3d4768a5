/*
 * Groups two empty Dagger modules for PinChangeViewModel: BindsModule is installed in
 * ViewModelComponent and KeyModule in SingletonComponent. Neither declares a binding method here.
 */
package hu.jalbenex.core.ui.pap.pin.change;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = PinChangeViewModel.class
)
public final class PinChangeViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
