/*
 * Handles a tap on a coupon: logs an offer event for the home screen with the tapped position,
 * then launches the open-reward action on the dashboard's coroutine scope.
 */
package app.dashboard.actions

import app.ui.common.CoroutineUtils
import app.ui.scope.coScope
import hu.jalbenex.core.domain.model.CouponItem
import hu.jalbenex.core.ui.dashboard.DashboardFragment
import hu.jalbenex.core.util.analytics.event.BaseOfferEvent
import hu.jalbenex.core.util.analytics.event.OfferEvent

class CouponClickHandler(
    private val dashboard: DashboardFragment,
) : (CouponItem, Int) -> Unit {
    override fun invoke(item: CouponItem, position: Int) {
        // isWithCode is true only for a non-empty code; null and empty both give false.
        dashboard.analytics.log(
            OfferEvent(
                item.offerTypeForAnalytics,
                item.title,
                item.id,
                BaseOfferEvent.Location.home_screen,
                position,
                isWithCode = !item.code.isNullOrEmpty()
            )
        )
        CoroutineUtils.launch(dashboard.coScope(), OpenRewardAction(item.id, false), null)
    }
}
