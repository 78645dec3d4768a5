/*
 * Handles a tap in a list dialog. The tapped index picks a label, the label picks an action from
 * the map, and the dialog is dismissed whether or not an action was found.
 */
package app.dashboard.actions;

import android.content.DialogInterface;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class DebugMenuClickListener implements DialogInterface.OnClickListener {
    public final Map actions;
    /**
     * Indexed by the dialog's which argument, so its order must match the order of the items
     * shown.
     */
    public final String[] labels;

    public DebugMenuClickListener(Map map, String[] labels) {
        this.actions = map;
        this.labels = labels;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Runs the action registered under the tapped label
        Function0 function0 = (Function0) this.actions.get(this.labels[which]);
        if (function0 != null) {
            function0.invoke();
        }
        dialogInterface.dismiss();
    }
}
