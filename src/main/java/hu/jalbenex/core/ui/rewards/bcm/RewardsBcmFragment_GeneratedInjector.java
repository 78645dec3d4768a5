/*
 * An entry point installed in Hilt's FragmentComponent. Hilt_RewardsBcmFragment casts its
 * component to this interface and calls injectRewardsBcmFragment to fill the fragment's fields.
 */
package hu.jalbenex.core.ui.rewards.bcm;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
        topLevelClass = RewardsBcmFragment.class
)
public interface RewardsBcmFragment_GeneratedInjector {
    void injectRewardsBcmFragment(RewardsBcmFragment rewardsBcmFragment);
}
