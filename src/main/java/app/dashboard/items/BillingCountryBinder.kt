/*
 * On each bind, fills a billing-country row. The text comes from a string looked up by the item's
 * copyKey. An optional part of that text is then highlighted in bold. Taps on the row go to a
 * BillingCountryClickListener, which is given the tap handler and this holder.
 */
package app.dashboard.items

import android.widget.TextView
import app.billing.BillingCountryScreen
import app.di.factory.StringResources
import app.ui.adapter.dsl.AdapterDelegate
import app.ui.common.highlightText
import app.ui.view.ViewUtils
import hu.jalbenex.core.data.network.model.payment.BillingCountriesResponse
import kotlin.Unit
import kotlin.jvm.functions.Function1

class BillingCountryBinder(
    private val textView: TextView,
    private val holder: AdapterDelegate,
    private val onItemTap: BillingCountryScreen.CountryClickHandler
) : Function1<List<*>, Unit> {
    override fun invoke(it: List<*>) {
        textView.text = StringResources.getStringForKey(
            holder.context,
            (holder.item as BillingCountriesResponse).copyKey,
            false
        )
        (holder.item as BillingCountriesResponse).highlightedPart?.let {
            textView.highlightText(
                it,
                true,
                highlightBold = true
            )
        }
        ViewUtils.setClickListener(holder.itemView, BillingCountryClickListener(onItemTap, holder))
    }
}
