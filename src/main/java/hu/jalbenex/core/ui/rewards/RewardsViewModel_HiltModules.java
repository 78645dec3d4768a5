/*
 * Pairs two empty Dagger modules for the rewards ViewModel: KeyModule, installed in
 * ActivityRetainedComponent rather than SingletonComponent, and abstract BindsModule, installed in
 * ViewModelComponent.
 */
package hu.jalbenex.core.ui.rewards;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = RewardsViewModel.class)
public final class RewardsViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
