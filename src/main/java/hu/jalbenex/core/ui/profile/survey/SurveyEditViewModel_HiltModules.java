package hu.jalbenex.core.ui.profile.survey;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Holder class for modules that will be installed into the component(s) that are related to
 * {@link SurveyEditViewModel}.
 */
@OriginatingElement(
    topLevelClass = SurveyEditViewModel.class
)
public final class SurveyEditViewModel_HiltModules {
  /**
   * Installed into both the singleton and the activity-retained components. It declares no
   * bindings of its own.
   */
  @Module
  @InstallIn({SingletonComponent.class, ActivityRetainedComponent.class})
  public abstract static class BindsModule {
  }

  /**
   * Installed into the same two components as BindsModule. It has no provider methods.
   */
  @Module
  @InstallIn({ActivityRetainedComponent.class,
          SingletonComponent.class})
  public static final class KeyModule {
  }
}
