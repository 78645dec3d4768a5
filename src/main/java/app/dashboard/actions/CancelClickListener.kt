package app.dashboard.actions

import android.content.DialogInterface

/** The debug menu password prompt's cancel button (PasswordPromptClickListener): closes the prompt. */
class CancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
