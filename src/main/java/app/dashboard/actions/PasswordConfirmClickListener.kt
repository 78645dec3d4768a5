package app.dashboard.actions

import android.content.DialogInterface
import com.google.android.material.textfield.TextInputEditText
import hu.jalbenex.core.ui.dashboard.DashboardFragment

/**
 * The debug menu password prompt's confirm button (PasswordPromptClickListener). This build holds no debug password
 * (and the prompt gives the button no label, so it doesn't show): the check refuses every input, the menu stays closed.
 */
class PasswordConfirmClickListener(
    private val fragment: DashboardFragment,
    private val input: TextInputEditText,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
