/*
 * Groups two module classes tied to FuelingInfoViewModel: an abstract BindsModule installed in the
 * ViewModel component and a KeyModule installed in the singleton component. Neither declares any
 * binding in its body.
 */
package hu.jalbenex.core.ui.pap.fuelinginfo;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = FuelingInfoViewModel.class
)
public final class FuelingInfoViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
