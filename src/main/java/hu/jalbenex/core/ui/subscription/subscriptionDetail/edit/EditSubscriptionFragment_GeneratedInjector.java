/*
 * Hilt entry point in the fragment component; Hilt_EditSubscriptionFragment casts its component to
 * this type to inject EditSubscriptionFragment.
 */
package hu.jalbenex.core.ui.subscription.subscriptionDetail.edit;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Hilt's entry point for EditSubscriptionFragment (named by CzApplication_HiltComponents). */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = EditSubscriptionFragment.class)
public interface EditSubscriptionFragment_GeneratedInjector {
    /**
     * Injects the given fragment's members.
     */
    void injectEditSubscriptionFragment(EditSubscriptionFragment editSubscriptionFragment);
}
