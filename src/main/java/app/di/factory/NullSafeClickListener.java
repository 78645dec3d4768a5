/*
 * Adapts an optional no-argument function to a view click listener. The clicked view is ignored,
 * and a null action turns the click into a no-op.
 */
package app.di.factory;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class NullSafeClickListener implements View.OnClickListener {
    public final Function0 action;

    public NullSafeClickListener(Function0 function0) {
        this.action = function0;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Function0 function0 = this.action;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
