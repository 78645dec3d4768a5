package app.dashboard.items

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import hu.jalbenex.core.domain.model.dashboard.ScratchCardData
import hu.jalbenex.core.util.analytics.StrictAnalyticEvent
import hu.jalbenex.core.util.analytics.event.BaseOfferEvent

/** Creates the event logged when the scratch card tile has been fully in view: its campaign and where it was listed. */
class ScratchCardTapCallback(
    private val holder: AdapterDelegateViewHolder<*>,
    private val location: BaseOfferEvent.Location
) : () -> StrictAnalyticEvent {
    override fun invoke(): StrictAnalyticEvent = object : StrictAnalyticEvent("scratch_card_impression") {
        override fun getParameters(): Map<String, Any?> = mapOf(
            "campaign_id" to (holder.item as ScratchCardData).scratchCard.campaignId,
            "location" to location.name,
        )
    }
}
