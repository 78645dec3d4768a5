/*
 * Builds a delegate that shows a PartnerOfferItem in the explore banner row. A tap first tracks a
 * SELECT offer event built from the item's campaign, content piece, banner and slot plus the
 * caller's location. It then passes the image URL, link and row position to onClick.
 */
package hu.jalbenex.core.domain.delegate.partneroffers

import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.PartnerOfferItem
import hu.jalbenex.core.ui.common.adapterdelegate.dsl.adapterDelegate
import hu.jalbenex.core.util.Listable
import hu.jalbenex.core.util.analytics.AnalyticsManager
import hu.jalbenex.core.util.analytics.event.BaseOfferEvent

fun partnerOfferItemDelegate(
    analyticsManager: AnalyticsManager,
    location: BaseOfferEvent.Location,
    onClick: (imageUrl: String, link: String, position: Int) -> Unit,
) = adapterDelegate<PartnerOfferItem, Listable>(R.layout.row_explore_banner_item) {
    // The listener is set again inside this callback and captures this bind's offer, so a reused
    // row reports the offer it now shows.
    onBind { offer ->
        // Logs the selection of the offer before forwarding the click
        itemView.setOnClickListener {
            analyticsManager.track(
                BaseOfferEvent(
                    name = BaseOfferEvent.Companion.Name.SELECT,
                    campaignId = offer.campaignId,
                    contentPieceId = offer.contentPieceId,
                    bannerId = offer.bannerId,
                    site = offer.slot,
                    location = location,
                ),
            )
            // The position is read when the tap happens, not when the row is bound.
            onClick(offer.imageUrl, offer.link, bindingAdapterPosition)
        }
    }
}
