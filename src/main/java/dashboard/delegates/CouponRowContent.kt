package dashboard.delegates

import app.analytics.AnalyticsManager
import app.dashboard.actions.CouponClickHandler
import coupons.CouponListData
import hu.jalbenex.core.domain.delegate.dashboard.`CouponsDelegateKt$Offers$lambda$7$lambda$6$lambda$5$$inlined$itemsIndexed$default$2`
import hu.jalbenex.core.domain.delegate.dashboard.`CouponsDelegateKt$Offers$lambda$7$lambda$6$lambda$5$$inlined$itemsIndexed$default$3`
import hu.jalbenex.core.domain.model.CouponItem
import lambdas.RestartableLambda
import lazylist.RowListScope

/**
 * Coupon row content builder.
 *
 * Emits spacer items before/after the coupon items to give the row
 * breathing room at its edges.
 *
 * @param items List of [CouponItem] to display
 * @param couponListData Coupon list data passed to each item
 * @param callbacks Analytics callbacks for impression tracking
 * @param onClick Callback for coupon card tap events
 */
class CouponRowContent(
    private val items: List<CouponItem>,
    private val couponListData: CouponListData,
    private val callbacks: AnalyticsManager,
    private val onClick: CouponClickHandler
) : (RowListScope) -> Unit {

    override fun invoke(lazyRow: RowListScope) {
        // A spacer comes first and last around the coupons. An empty coupon list still emits both
        // spacers.
        lazyRow.item(null, null, SpacerComposables.firstSpacerItem)
        // The count comes from items.size, and the same list goes to both item lambdas, so they
        // must see the same list for indices to line up.
        lazyRow.items(
            items.size,
            `CouponsDelegateKt$Offers$lambda$7$lambda$6$lambda$5$$inlined$itemsIndexed$default$2`(items),
            RestartableLambda(
                -1091073711,
                true,
                `CouponsDelegateKt$Offers$lambda$7$lambda$6$lambda$5$$inlined$itemsIndexed$default$3`(
                    items,
                    couponListData,
                    callbacks,
                    onClick
                )
            )
        )
        lazyRow.item(null, null, SpacerComposables.secondSpacerItem)
    }

}
