/*
 * Handles a tap on the first popup option: it passes the holder's item to the
 * PaymentDetailsClickHandler, then dismisses the popup.
 */
package payment.ui

import android.view.View
import android.widget.PopupWindow
import app.di.factory.AdapterDelegate
import hu.jalbenex.core.ui.profile.cynonor.CynoNorDetailsFragment.PaymentDetailsClickHandler

class PopupOptionClickListener : View.OnClickListener {

    private val popup: PopupWindow
    private val onOptionSelected: PaymentDetailsClickHandler
    private val holder: AdapterDelegate

    constructor(
        popup: PopupWindow,
        onOptionSelected: PaymentDetailsClickHandler,
        holder: AdapterDelegate
    ) : super() {
        this.popup = popup
        this.onOptionSelected = onOptionSelected
        this.holder = holder
    }

    override fun onClick(view: View) {
        // The item is read from the holder when the click happens rather than stored at
        // construction.
        val item = holder.item
        onOptionSelected.invoke(item)
        // Dismissal comes after the handler, so the popup is still showing while the handler runs.
        popup.dismiss()
    }
}
