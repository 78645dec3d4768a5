package hu.jalbenex.core.util.analytics.event

/** An offer tapped: its kind, title and id, where it was listed, at which position, and whether it was open. */
class OfferTapEvent(
    val offerType: OfferType,
    val title: String?,
    val offerId: String?,
    val location: Location,
    val position: Int,
    val isOpen: Boolean,
) : BaseOfferEvent("offer_tap") {

    override fun getParameters(): Map<String, Any?> = mapOf(
        "offer_type" to offerType.name,
        "offer_title" to title,
        "offer_id" to offerId,
        "location" to location.name,
        "position" to position,
        "is_open" to isOpen,
    )
}
