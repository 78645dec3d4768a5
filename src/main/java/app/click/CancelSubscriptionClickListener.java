/*
 * Handles clicks in one of two ways, chosen by index. Index 0 dismisses the target as a Dialog.
 * Any other index posts an empty fragment result under a cancellation-request key from the target
 * CancelSubscriptionDialogFragment.
 */
package app.click;

import androidx.fragment.app.FragmentKt;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import hu.jalbenex.core.ui.subscription.subscriptionDetail.cancel.CancelSubscriptionDialogFragment;

public final class CancelSubscriptionClickListener implements View.OnClickListener {
    public final int index;
    /**
     * Holds either a Dialog or a CancelSubscriptionDialogFragment, and the index decides which
     * cast onClick applies, so a mismatched pair throws ClassCastException on click.
     */
    public final View.OnCreateContextMenuListener target;

    public CancelSubscriptionClickListener(View.OnCreateContextMenuListener listener, int index) {
        this.index = index;
        target = listener;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0:
                ((Dialog) target).dismiss();
                return;
            default:
                CancelSubscriptionDialogFragment dialogFragment = (CancelSubscriptionDialogFragment) target;
                Bundle bundle = new Bundle(0);
                FragmentKt.setFragmentResult(dialogFragment, "KEY_SUBSCRIPTION_CANCELLATION_REQUEST", bundle);
                return;
        }
    }
}
