/*
 * Closes a picker dialog when a row is tapped and passes the item at that row to the picker's
 * callback.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.AdapterView;

public final class DialogItemClickListener implements AdapterView.OnItemClickListener {

    public final androidx.appcompat.app.b_2 dialog;

    public final PickerState pickerState;

    public DialogItemClickListener(androidx.appcompat.app.b_2 dialog, PickerState pickerState) {
        this.dialog = dialog;
        this.pickerState = pickerState;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // The dialog is dismissed first, so it closes even when no callback is set.
        dialog.dismiss();
        var pickerState = this.pickerState;
        var items = pickerState.items;
        var onPicked = pickerState.onPicked;
        if (onPicked != null) {
            // The row position indexes straight into items, so the list rows must line up
            // one-to-one with that array.
            onPicked.invoke(items[position]);
        }
    }
}
