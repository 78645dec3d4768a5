/*
 * Holds the two Hilt modules tied to CompletedChallengesViewModel. KeyModule is installed in the
 * activity-retained component and BindsModule in the view-model component. Both bodies are empty
 * here.
 */
package hu.jalbenex.core.ui.challenges.completed;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = CompletedChallengesViewModel.class
)
public final class CompletedChallengesViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
