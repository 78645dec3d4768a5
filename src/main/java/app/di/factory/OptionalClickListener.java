/*
 * Runs the stored function on each click and ignores the view. If the function was constructed as
 * null, the click does nothing.
 */
package app.di.factory;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class OptionalClickListener implements View.OnClickListener {
    public final Function0 action;

    public OptionalClickListener(Function0 function0) {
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
