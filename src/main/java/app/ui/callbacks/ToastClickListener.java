/*
 * Hides the toast when it is clicked.
 */
package app.ui.callbacks;

import android.view.View;

import hu.jalbenex.core.ui.common.CoreToast;

public final class ToastClickListener implements View.OnClickListener {

    public final CoreToast toast;

    public ToastClickListener(CoreToast toast) {
        this.toast = toast;
    }

    @Override
    public final void onClick(View view) {
        int defaultFlag = CoreToast.defaultFlag;
        // The toast hides on any click on the view this is attached to.
        toast.hide();
    }
}
