/*
 * A dialog click listener with an empty body, for a button or item that needs a listener but no
 * action.
 */
package app.dashboard.actions;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
