/*
 * Hides the toast when run, so it can be posted to hide it later.
 */
package app.ui.callbacks;

import hu.jalbenex.core.ui.common.CoreToast;

public final class ToastHideRunnable implements Runnable {

    public final CoreToast toast;

    public ToastHideRunnable(CoreToast toast) {
        this.toast = toast;
    }

    @Override
    public final void run() {
        int defaultFlag = CoreToast.defaultFlag;
        toast.hide();
    }
}
