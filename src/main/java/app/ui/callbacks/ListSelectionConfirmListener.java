/*
 * Handles a list dialog's confirm button: it reports the checked item only if it differs from the
 * one checked when the dialog opened.
 */
package app.ui.callbacks;

import android.content.DialogInterface;
import android.widget.ListView;

public final class ListSelectionConfirmListener implements DialogInterface.OnClickListener {

    public final ListView listView;

    /**
     * The checked row index from when the dialog was opened; it is compared against the current
     * selection.
     */
    public final int previousPosition;

    public final PickerState pickerState;

    public ListSelectionConfirmListener(ListView listView, int previousPosition, PickerState pickerState) {
        this.listView = listView;
        this.previousPosition = previousPosition;
        this.pickerState = pickerState;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        // For example, if previousPosition is 2 and row 2 is still checked, no callback runs; if
        // row 4 is checked, items[4] is passed on.
        if (listView.getCheckedItemPosition() != previousPosition) {
            var items = pickerState.items;
            var state = listView.getCheckedItemPosition();
            var onPicked = pickerState.onPicked;
            if (onPicked != null) {
                onPicked.invoke(items[state]);
            }
        }
        // The dialog is dismissed whether or not the selection changed.
        dialog.dismiss();
    }
}
