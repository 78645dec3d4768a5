/*
 * Holds two Dagger modules for the view model, BindsModule in ViewModelComponent and KeyModule in
 * SingletonComponent; neither declares any binding here.
 */
package hu.jalbenex.core.ui.minigame;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = MinigameViewModel.class
)
public final class MinigameViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
