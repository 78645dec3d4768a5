/*
 * Entry point installed in the fragment component and tied to RewardsPartnerOffersFragment; the
 * Hilt base casts its component to this type and calls the method to inject the fragment.
 */
package hu.jalbenex.core.ui.rewards.partneroffers;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = RewardsPartnerOffersFragment.class)
public interface RewardsPartnerOffersFragment_GeneratedInjector {

    void injectRewardsPartnerOffersFragment(RewardsPartnerOffersFragment rewardsPartnerOffersFragment);
}
