/*
 * On click, opens a SelectionDialog with the items and the dropdown's current text. The selected
 * value is shown as the header text, and the chosen item goes through DropdownTextSetter.
 */
package app.ui.callbacks

import android.view.View
import hu.jalbenex.core.ui.common.CoreDropdown

class DropdownOpenListener(
    private val dropdown: CoreDropdown,
    private val items: Array<CharSequence>,
    private val selected: CharSequence?,
    private val multiSelect: Boolean,
    private val onSelected: ((CharSequence) -> Unit)?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val dlg = SelectionDialog(
            dropdown.context,
            items,
            dropdown.getText().toString(),
            null
        )
        dlg.headerText = selected
        dlg.onItemSelected = DropdownTextSetter(dropdown, onSelected)
        // multiSelect is passed on to the dialog's show call.
        dlg.show(multiSelect)
    }
}
