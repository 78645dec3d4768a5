/*
 * Counts clicks in an IntRef shared with its creator; the prompt is a dialog that back-press
 * cannot dismiss, and its confirm button passes the fragment and the text field to
 * PasswordConfirmClickListener.
 */
package app.dashboard.actions

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputEditText
import hu.jalbenex.core.ui.dashboard.DashboardFragment
import kotlin.jvm.internal.Ref

// Every 15th click opens a password prompt.
class PasswordPromptClickListener(
    private val clickCount: Ref.IntRef,
    private val fragment: DashboardFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The counter is never reset, so prompts come at clicks 15, 30, 45 and so on.
        clickCount.element++
        if (clickCount.element % 15 == 0) {
            val input = TextInputEditText(fragment.requireContext(), null)
            val dialog = AlertDialog.Builder(fragment.requireContext())
                .setCancelable(false)
                .setTitle("Password?")
                .setView(input)
                .setPositiveButton("", PasswordConfirmClickListener(fragment, input))
                .setNegativeButton("cancel", CancelClickListener())
            dialog.show()
        }
    }
}
