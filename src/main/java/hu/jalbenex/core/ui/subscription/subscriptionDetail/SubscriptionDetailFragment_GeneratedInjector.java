/*
 * Hilt entry point installed in the fragment component; the component implements it, so a cast
 * component can inject SubscriptionDetailFragment's members.
 */
package hu.jalbenex.core.ui.subscription.subscriptionDetail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Hilt's entry point for SubscriptionDetailFragment (named by CzApplication_HiltComponents). */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = SubscriptionDetailFragment.class)
public interface SubscriptionDetailFragment_GeneratedInjector {
    /**
     * Injects the given fragment's members from the fragment component.
     */
    void injectSubscriptionDetailFragment(SubscriptionDetailFragment subscriptionDetailFragment);
}
