package hu.jalbenex.core.ui.pap.overview;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Holds two modules, both installed in ActivityRetainedComponent, so they outlive configuration
 * changes of one activity.
 */
@OriginatingElement(
    topLevelClass = FuelingOverviewViewModel.class
)
public final class FuelingOverviewViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
