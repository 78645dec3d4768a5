/*
 * Binds a header row: it sets the title view to the resolved title string of the holder's
 * PaymentDetailsHeader item, and the payload list is unused.
 */
package payment.ui

import android.widget.TextView
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import app.di.factory.StringResources
import hu.jalbenex.core.domain.model.pap.cynonor.PaymentDetailsHeader

class HeaderBinder : Function1<List<Any>, Unit> {
    private val titleView: TextView
    private val holder: AdapterDelegateViewHolder<*>

    constructor(titleView: TextView, holder: AdapterDelegateViewHolder<*>) {
        this.titleView = titleView
        this.holder = holder
    }

    override fun invoke(items: List<Any>) {
        // Throws ClassCastException if the bound item is not a PaymentDetailsHeader.
        val title = (holder.item as PaymentDetailsHeader).titleResource
        val titleText = StringResources.getString(title, holder.context, false)
        titleView.text = titleText
    }
}
