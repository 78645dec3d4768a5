/*
 * MembersInjector for SurveyOptionsFragment; injectMembers has an empty body, so the instance
 * passed in is left exactly as it was.
 */
package hu.jalbenex.core.ui.profile.survey;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SurveyOptionsFragment_MembersInjector implements MembersInjector<SurveyOptionsFragment> {
  @Override
  public void injectMembers(SurveyOptionsFragment instance) {
  }
}
