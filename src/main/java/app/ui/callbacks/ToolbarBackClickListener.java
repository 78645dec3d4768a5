/*
 * Makes the toolbar's back button act like the system back press. It walks from the toolbar's
 * context to the first OnBackPressedDispatcherOwner and asks its dispatcher to handle back.
 */
package app.ui.callbacks;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherOwner;

import hu.jalbenex.core.ui.common.CoreToolbar;

public final class ToolbarBackClickListener implements View.OnClickListener {

    public final CoreToolbar toolbar;

    public ToolbarBackClickListener(CoreToolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public final void onClick(View view) {
        int defaultFlag = CoreToolbar.defaultFlag;
        Context context = toolbar.getContext();
        OnBackPressedDispatcherOwner pendingActionHost = null;
        // A wrapped context (a Hilt fragment's views have one) is unwrapped to the activity under it.
        while (!(context instanceof OnBackPressedDispatcherOwner) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // The loop stops at an owner or at a context that is not a wrapper; only in the first case
        // is there a host to use.
        if (context instanceof OnBackPressedDispatcherOwner) {
            pendingActionHost = (OnBackPressedDispatcherOwner) context;
        }
        // With no owner found, the click does nothing.
        if (pendingActionHost != null) {
            OnBackPressedDispatcher listenerHolder = pendingActionHost.getOnBackPressedDispatcher();
            // onBackPressed runs the enabled callbacks registered on the dispatcher, or the
            // owner's default back handling if none are enabled.
            if (listenerHolder != null) {
                listenerHolder.onBackPressed();
            }
        }
    }
}
