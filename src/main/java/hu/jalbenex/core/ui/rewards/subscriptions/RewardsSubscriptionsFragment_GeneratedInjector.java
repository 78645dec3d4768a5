/*
 * Hilt entry point installed in FragmentComponent; during attach the fragment base class casts its
 * generated component to this type and calls inject with itself.
 */
package hu.jalbenex.core.ui.rewards.subscriptions;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Directly injects into the fragment.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = RewardsSubscriptionsFragment.class)
@GeneratedEntryPoint
public interface RewardsSubscriptionsFragment_GeneratedInjector {
  void inject(RewardsSubscriptionsFragment rewardsSubscriptionsFragment);
}
