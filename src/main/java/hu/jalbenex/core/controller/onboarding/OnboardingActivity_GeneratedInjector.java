/*
 * Entry point installed in the activity component; the generated component implements it, and the
 * context listener casts to it to inject an OnboardingActivity.
 */
package hu.jalbenex.core.controller.onboarding;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = OnboardingActivity.class)
@GeneratedEntryPoint
public interface OnboardingActivity_GeneratedInjector {
    void inject(OnboardingActivity onboardingActivity);
}
