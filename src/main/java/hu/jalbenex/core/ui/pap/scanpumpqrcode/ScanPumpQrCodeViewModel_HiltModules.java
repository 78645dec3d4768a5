/*
 * Groups two empty Dagger modules installed in ActivityRetainedComponent, with
 * ScanPumpQrCodeViewModel named as their originating class; neither module declares any bindings.
 */
package hu.jalbenex.core.ui.pap.scanpumpqrcode;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ScanPumpQrCodeViewModel.class
)
public final class ScanPumpQrCodeViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
