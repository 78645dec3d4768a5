/*
 * Declares the Hilt entry point, installed in the fragment component, through which the fragment's
 * base class has that component inject fields into a CheckYourBadgesFragment.
 */
package hu.jalbenex.core.ui.dashboard.badge.checkyourbadges;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(
        topLevelClass = CheckYourBadgesFragment.class
)
public interface CheckYourBadgesFragment_GeneratedInjector {
    void injectCheckYourBadgesFragment(
            CheckYourBadgesFragment checkYourBadgesFragment);
}
