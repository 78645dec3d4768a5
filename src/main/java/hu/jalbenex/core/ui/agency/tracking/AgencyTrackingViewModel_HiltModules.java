/*
 * Groups two nested Dagger modules for the tracking view model: BindsModule, installed in
 * ViewModelComponent, and KeyModule, installed in ActivityRetainedComponent; neither declares any
 * bindings.
 */
package hu.jalbenex.core.ui.agency.tracking;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = AgencyTrackingViewModel.class
)
public final class AgencyTrackingViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
