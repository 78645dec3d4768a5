/*
 * Entry point on the fragment component that the coupons Hilt base casts its component to; its one
 * method injects the members of a RewardsCouponsFragment.
 */
package hu.jalbenex.core.ui.rewards.coupons;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = RewardsCouponsFragment.class)
public interface RewardsCouponsFragment_GeneratedInjector {

    void injectRewardsCouponsFragment(RewardsCouponsFragment rewardsCouponsFragment);
}
