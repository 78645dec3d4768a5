package hu.jalbenex.core.ui.pap.overview;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Holds two modules: the binds module is installed in ViewModelComponent, and the key module in
 * ActivityRetainedComponent, so it outlives configuration changes of one activity.
 */
@OriginatingElement(
    topLevelClass = FuelingOverviewViewModel.class
)
public final class FuelingOverviewViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
