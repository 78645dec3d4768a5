/*
 * Fills a station contact card from the holder's StationInfoContacts. Company, address and city
 * are always set. Phone, international phone and email each show both their title view and their
 * value view only when the value is neither null nor "-"; otherwise both views are hidden. Shown
 * phone numbers go through linkPhoneNumber, and the shown email gets a PaymentMethodClickListener.
 */
package app.dashboard.items

import adapter.BaseViewHolder
import android.widget.TextView
import androidx.core.view.isVisible
import app.ui.common.PaymentMethodClickListener
import app.ui.common.linkPhoneNumber
import extensions.setOnClick
import hu.jalbenex.core.domain.model.StationInfoContacts

class StationContactsBinder(
    private val companyNameView: TextView,
    private val holder: BaseViewHolder<StationInfoContacts>,
    private val addressView: TextView,
    private val cityView: TextView,
    private val phoneView: TextView,
    private val phoneContainer: TextView,
    private val internationalPhoneView: TextView,
    private val internationalPhoneContainer: TextView,
    private val emailView: TextView,
    private val emailContainer: TextView
) : (List<Any>) -> Unit {
    override fun invoke(p1: List<Any>) {
        val item = holder.item()
        companyNameView.text = item.companyName
        addressView.text = item.address
        cityView.text = item.city
        // "-" counts as a missing value: a phoneNumber of "-" hides the phone title and value just
        // as null does.
        if (item.phoneNumber != null && item.phoneNumber != "-") {
            phoneContainer.isVisible = true
            phoneView.isVisible = true
            phoneView.text = item.phoneNumber
            phoneView.linkPhoneNumber()
        } else {
            // Both branches set visibility explicitly because a recycled holder keeps whatever the
            // previous station left.
            phoneContainer.isVisible = false
            phoneView.isVisible = false
        }
        if (item.internationalPhoneNumber != null && item.internationalPhoneNumber != "-") {
            internationalPhoneContainer.isVisible = true
            internationalPhoneView.isVisible = true
            internationalPhoneView.text = item.internationalPhoneNumber
            internationalPhoneView.linkPhoneNumber()
        } else {
            internationalPhoneContainer.isVisible = false
            internationalPhoneView.isVisible = false
        }
        if (item.email != null && item.email != "-") {
            emailContainer.isVisible = true
            emailView.isVisible = true
            emailView.text = item.email
            emailView.setOnClick(PaymentMethodClickListener(emailView, 0))
        } else {
            emailContainer.isVisible = false
            emailView.isVisible = false
        }
    }
}
