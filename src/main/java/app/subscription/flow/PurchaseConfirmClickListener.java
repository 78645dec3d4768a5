/*
 * A click listener that starts the purchase confirmation work. Each click reads the fragment's
 * current view model and launches a new PurchaseConfirmClickTask for it through
 * BaseViewModel.launch.
 */
package app.subscription.flow;

import android.view.View;

import hu.jalbenex.core.ui.subscription.purchaseflow.confirmation.PurchaseConfirmClickTask;
import hu.jalbenex.core.ui.subscription.purchaseflow.confirmation.PurchaseFlowConfirmationFragment;
import hu.jalbenex.core.ui.subscription.purchaseflow.confirmation.PurchaseFlowConfirmationViewModel;

import viewmodel.BaseViewModel;

public final class PurchaseConfirmClickListener implements View.OnClickListener {
    public final PurchaseFlowConfirmationFragment fragment;

    public PurchaseConfirmClickListener(PurchaseFlowConfirmationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The view model is looked up at click time rather than stored, so each click uses
        // whatever the fragment returns then.
        PurchaseFlowConfirmationViewModel screen = (PurchaseFlowConfirmationViewModel) this.fragment.getViewModel();
        BaseViewModel.launch(screen, new PurchaseConfirmClickTask(screen, null));
    }
}
