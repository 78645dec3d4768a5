/*
 * Runs a ViewHeightAnimator on every global layout pass of the view tree it is registered on.
 */
package app.ui.callbacks;

import android.view.ViewTreeObserver;

import kotlin.jvm.functions.Function0;

public final class GlobalLayoutInvoker implements ViewTreeObserver.OnGlobalLayoutListener {

    public final Function0 action;

    public GlobalLayoutInvoker(ViewHeightAnimator action) {
        this.action = action;
    }

    @Override
    public final void onGlobalLayout() {
        // Nothing here unregisters the listener, so the action runs again after each layout while
        // it stays attached.
        action.invoke();
    }
}
