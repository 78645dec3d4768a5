/*
 * Groups two Dagger modules for RecentActivityViewModel, with BindsModule installed in the
 * ViewModelComponent and KeyModule in the SingletonComponent; neither declares any binding here.
 */
package hu.jalbenex.core.ui.rewards.recentactivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = RecentActivityViewModel.class
)
public final class RecentActivityViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
