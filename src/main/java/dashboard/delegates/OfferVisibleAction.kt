package dashboard.delegates

import hu.jalbenex.core.domain.model.CouponItem
import hu.jalbenex.core.util.analytics.event.BaseOfferEvent

/**
 * Analytics event factory for coupon card visibility tracking.
 *
 * Wraps [CouponItem.getOfferVisibleEvent] for the home screen location.
 *
 * @param coupon The coupon data to create the event for
 * @param index The item's position in the list
 */
class OfferVisibleAction(
    private val coupon: CouponItem,
    private val index: Int
) : () -> Any? {
    /**
     * The location is always home_screen, and index is passed on as given.
     */
    override fun invoke(): Any? =
        coupon.getOfferVisibleEvent(BaseOfferEvent.Location.home_screen, index)
}
