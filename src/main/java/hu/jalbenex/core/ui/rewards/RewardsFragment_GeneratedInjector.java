/*
 * Entry point installed in FragmentComponent; Hilt_RewardsFragment casts its component to this
 * type and calls injectRewardsFragment on first attach.
 */
package hu.jalbenex.core.ui.rewards;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = RewardsFragment.class)
@GeneratedEntryPoint
public interface RewardsFragment_GeneratedInjector {
  void injectRewardsFragment(RewardsFragment rewardsFragment);
}
