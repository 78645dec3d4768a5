/*
 * Runs an optional action when a view is clicked.
 */
package app.ui.callbacks;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class FunctionClickListener implements View.OnClickListener {

    public final Function0 action;

    public FunctionClickListener(Function0 action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        Function0 function0 = this.action;
        // A null action makes the click a no-op.
        if (function0 != null) {
            function0.invoke();
        }
    }
}
