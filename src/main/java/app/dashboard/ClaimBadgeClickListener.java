/*
 * Handles clicks in one of two ways, chosen by index. Index 0 navigates from a
 * ClaimABadgeDialogFragment by action id R.id.NavigationBar through its navigation controller. Any
 * other value dismisses the target as a Dialog.
 */
package app.dashboard;

import app.helpers.FragmentHelper;

import app.executors.LightweightExecutorProvider;

import android.app.Dialog;
import android.view.View;

import hu.jalbenex.core.R;
import hu.jalbenex.core.ui.dashboard.badge.claimabadge.ClaimABadgeDialogFragment;

public final class ClaimBadgeClickListener implements View.OnClickListener {
    public final int index;
    /**
     * The index decides whether this is cast to ClaimABadgeDialogFragment or to Dialog, so the
     * pair given to the constructor must match.
     */
    public final View.OnCreateContextMenuListener target;

    public ClaimBadgeClickListener(View.OnCreateContextMenuListener listener, int i) {
        index = i;
        target = listener;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0:
                LightweightExecutorProvider.dispatch(R.id.NavigationBar, FragmentHelper.findController((ClaimABadgeDialogFragment) target), null);
                return;
            default:
                ((Dialog) target).dismiss();
                return;
        }
    }
}
