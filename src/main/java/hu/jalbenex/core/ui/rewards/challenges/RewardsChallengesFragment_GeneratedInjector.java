/*
 * Entry point installed in the fragment component; the Hilt base class casts its component to this
 * type and calls the single method to inject the fragment's members.
 */
package hu.jalbenex.core.ui.rewards.challenges;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RewardsChallengesFragment_GeneratedInjector {

    void injectRewardsChallengesFragment(RewardsChallengesFragment rewardsChallengesFragment);
}
