/*
 * Hilt entry point on the fragment component; its single inject method is what
 * Hilt_SurveyOptionsFragment calls, once, to fill the fragment's members.
 */
package hu.jalbenex.core.ui.profile.survey;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SurveyOptionsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SurveyOptionsFragment_GeneratedInjector {
  void inject(SurveyOptionsFragment surveyOptionsFragment);
}
