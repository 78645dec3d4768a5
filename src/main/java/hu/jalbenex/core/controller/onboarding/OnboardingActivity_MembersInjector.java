/*
 * Members injector for OnboardingActivity whose injectMembers body is empty, so applying it leaves
 * the instance unchanged.
 */
package hu.jalbenex.core.controller.onboarding;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class OnboardingActivity_MembersInjector implements MembersInjector<OnboardingActivity> {

  @Override
  public void injectMembers(OnboardingActivity instance) {
  }
}
