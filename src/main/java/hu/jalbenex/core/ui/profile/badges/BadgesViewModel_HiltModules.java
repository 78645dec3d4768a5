package hu.jalbenex.core.ui.profile.badges;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Both nested modules are empty and installed in ActivityRetainedComponent, which outlives
 * activity recreation on configuration change.
 */
@OriginatingElement(
    topLevelClass = BadgesViewModel.class
)
public final class BadgesViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
