/*
 * Dismisses the held dialog on click; both switch branches do the same thing, so the index value
 * never changes the behavior.
 */
package app.click;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int index;

    public DismissDialogClickListener(Dialog dialog, int i) {
        index = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
