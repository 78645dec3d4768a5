/*
 * Handles a tap on the second popup option: it passes the holder's item to the
 * PaymentDetailsSelectHandler, then dismisses the popup.
 */
package payment.ui

import android.view.View
import android.widget.PopupWindow
import app.di.factory.AdapterDelegate
import hu.jalbenex.core.ui.profile.cynonor.CynoNorDetailsFragment.PaymentDetailsSelectHandler

class PopupSecondOptionClickListener : View.OnClickListener {

    private val popup: PopupWindow
    private val onOptionSelected: PaymentDetailsSelectHandler
    private val holder: AdapterDelegate

    constructor(
        popup: PopupWindow,
        onOptionSelected: PaymentDetailsSelectHandler,
        holder: AdapterDelegate
    ) : super() {
        this.popup = popup
        this.onOptionSelected = onOptionSelected
        this.holder = holder
    }

    override fun onClick(view: View) {
        // The item is taken from the holder at click time, not kept from construction.
        val item = holder.item
        onOptionSelected.invoke(item)
        // Runs only after the handler returns, so an exception in the handler leaves the popup
        // open.
        popup.dismiss()
    }
}
