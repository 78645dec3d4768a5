/*
 * Adapts a no-argument function to a dialog click listener. The dialog and the button index are
 * ignored, and the action is invoked with no null check.
 */
package app.di.factory;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Function0 action;

    public DialogClickListener(Function0 function0) {
        this.action = function0;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.action.invoke();
    }
}
