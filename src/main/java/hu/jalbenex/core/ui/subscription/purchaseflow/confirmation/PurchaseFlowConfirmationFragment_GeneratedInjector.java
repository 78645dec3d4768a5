/*
 * Declares the one injection method installed into the fragment component.
 * Hilt_PurchaseFlowConfirmationFragment casts its component to this interface and calls it on
 * first attach to fill the fragment's injected members.
 */
package hu.jalbenex.core.ui.subscription.purchaseflow.confirmation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Hilt's entry point for PurchaseFlowConfirmationFragment (named by CzApplication_HiltComponents). */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = PurchaseFlowConfirmationFragment.class)
public interface PurchaseFlowConfirmationFragment_GeneratedInjector {
    void injectPurchaseFlowConfirmationFragment(PurchaseFlowConfirmationFragment purchaseFlowConfirmationFragment);
}
