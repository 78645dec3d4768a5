package hu.jalbenex.core.ui.consent;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SurveyConsentFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SurveyConsentFragment_GeneratedInjector {
  /**
   * Called from Hilt_SurveyConsentFragment.onAttach at most once per instance, guarded by its
   * injected flag.
   */
  void inject(SurveyConsentFragment surveyConsentFragment);
}
