package app.ui.callbacks;

import android.content.Context;
import android.view.View;

import activity.ListenerHolder;
import activity.PendingActionHost;

import hu.jalbenex.core.ui.common.CoreToolbar;

/**
 * Forwards a toolbar back-arrow tap to the host's back dispatcher.
 */
public final class ToolbarBackClickListener implements View.OnClickListener {

    public final CoreToolbar toolbar;

    public ToolbarBackClickListener(CoreToolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public final void onClick(View view) {
        int defaultFlag = CoreToolbar.defaultFlag;
        Context context = toolbar.getContext();
        PendingActionHost pendingActionHost = null;
        // Only a context that is itself a PendingActionHost matches. A wrapped context fails the
        // check and the tap does nothing.
        if (context instanceof PendingActionHost) {
            pendingActionHost = (PendingActionHost) context;
        }
        if (pendingActionHost != null) {
            ListenerHolder listenerHolder = pendingActionHost.getOnBackPressedDispatcher();
            // A null dispatcher is tolerated; the tap is then ignored.
            if (listenerHolder != null) {
                listenerHolder.onBackPressed();
            }
        }
    }
}
