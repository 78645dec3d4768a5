package hu.jalbenex.core.ui.profile.badges;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Both nested modules are empty; the binds module is installed in ViewModelComponent and the key
 * module in ActivityRetainedComponent, which outlives activity recreation on configuration change.
 */
@OriginatingElement(
    topLevelClass = BadgesViewModel.class
)
public final class BadgesViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
