/*
 * Handles a tap on a coupon card. It first reports an offer click for the home screen, then passes
 * the coupon and its index to the caller's handler.
 */
package dashboard.delegates

import app.analytics.AnalyticsManager
import hu.jalbenex.core.domain.model.CouponItem
import hu.jalbenex.core.util.analytics.event.BaseOfferEvent
import hu.jalbenex.core.util.analytics.event.OfferClickEvent

class CouponClickAction(
    private val callbacks: AnalyticsManager,
    private val coupon: CouponItem,
    private val index: Int,
    private val onClick: (CouponItem, Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        val offerType = coupon.getOfferTypeForAnalytics()
        val title = coupon.title
        val offerId = coupon.id
        // A coupon counts as open when its code is neither null nor empty.
        val isOpen = !coupon.code.isNullOrEmpty()
        callbacks.track(OfferClickEvent(offerType, title, offerId, BaseOfferEvent.Location.home_screen, index, isOpen))
        onClick(coupon, index)
    }
}
