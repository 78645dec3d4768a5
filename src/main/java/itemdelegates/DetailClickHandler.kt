package itemdelegates

import android.view.View
import android.widget.TextView
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.PartnerOfferItem

/**
 * A partner offer row: its partner and title; a tap hands the offer, the row and its position to
 * [openDetailScreen].
 */
class DetailClickHandler(
    private val openDetailScreen: (PartnerOfferItem, View, Int) -> Any?,
) : (AdapterDelegateViewHolder<PartnerOfferItem>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewHolder<PartnerOfferItem>) = with(holder) {
        val partner = findViewById<TextView>(R.id.partnerText)
        val title = findViewById<TextView>(R.id.titleText)
        itemView.setOnClickListener { openDetailScreen(item, itemView, bindingAdapterPosition) }
        bind {
            partner.text = item.partnerName
            title.text = item.title
        }
    }
}
