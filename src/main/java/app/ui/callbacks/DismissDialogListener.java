/*
 * Closes the dialog on any button press; the button index is ignored.
 */
package app.ui.callbacks;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int idx) {
        dialog.dismiss();
    }
}
