/*
 * Hilt entry point in the fragment component whose method injects the fields of a
 * BadgeOnboardingFragment; its base class calls it while attaching.
 */
package hu.jalbenex.core.ui.dashboard.badge.onboarding;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(
        topLevelClass = BadgeOnboardingFragment.class
)
public interface BadgeOnboardingFragment_GeneratedInjector {
    void injectBadgeOnboardingFragment(
            BadgeOnboardingFragment badgeOnboardingFragment);
}
