/*
 * A click listener whose kind selects the action and the type of target: 0 opens a Google Maps
 * search for a TextView's text, 1 dismisses an EmployeeBenefitDialogFragment's dialog if one
 * exists, 2 dismisses a Dialog, and any other value acts on an ActionComponentDialogFragment.
 */
package app.ui.common

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import app.benefit.dialog.EmployeeBenefitDialogFragment
import com.adyen.checkout.dropin.internal.ui.ActionComponentDialogFragment

internal class MultiActionClickListener(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val textView = target as TextView
                // Encoding the text keeps spaces and symbols in an address from breaking the query
                // parameter.
                val geoLocation = Uri.parse("http://maps.google.com/maps?q=${Uri.encode(textView.text.toString())}")
                val mapIntent = Intent(Intent.ACTION_VIEW, geoLocation)
                textView.context.startActivity(mapIntent)
            }
            1 -> {
                (target as EmployeeBenefitDialogFragment).dialog?.dismiss()
            }
            2 -> {
                (target as Dialog).dismiss()
            }
            else -> {
                (target as ActionComponentDialogFragment).W().v()
            }
        }
    }
}
