/*
 * Runs the toolbar's second action on each click.
 */
package app.ui.callbacks;

import android.view.View;

import hu.jalbenex.core.ui.common.CoreToolbar;

import kotlin.jvm.functions.Function0;

public final class ToolbarSecondClickInvoker implements View.OnClickListener {

    public final Function0 action;

    public ToolbarSecondClickInvoker(Function0 action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        int defaultFlag = CoreToolbar.defaultFlag;
        // The action is called without a null check, so it must be set when the listener is made.
        action.invoke();
    }
}
