/*
 * A click listener whose kind picks both the action and the type target is cast to: 0 opens the
 * dialer with a TextView's text, 1 dismisses a Dialog, and any other value navigates from a
 * SelectFuelAmountOptionsFragment with a PaymentSelectionAction that carries its payment bundle.
 */
package app.ui.common

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import hi.ErrorLogger
import hu.jalbenex.core.ui.pap.selectfuelamount.options.SelectFuelAmountOptionsFragment
import K6.FragmentHelper
import yf.PaymentSelectionAction

internal class FuelOptionsClickListener(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // A target of the wrong type for its kind throws ClassCastException at click time,
                // not at construction.
                val textView = target as TextView
                val context = textView.context
                val phoneNumber = textView.text.toString()
                // If no app handles ACTION_DIAL, the error is logged and the click has no further
                // effect.
                try {
                    context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
                } catch (e: ActivityNotFoundException) {
                    ErrorLogger.log(e)
                }
            }
            1 -> {
                (target as Dialog).dismiss()
            }
            else -> {
                val fragment = target as SelectFuelAmountOptionsFragment
                navigateTo(
                    FragmentHelper.findNavController(fragment),
                    PaymentSelectionAction(fragment.args.paymentBundle),
                    null
                )
            }
        }
    }
}
