/*
 * Holds the views of a coupon list item together with an analytics manager, the tier level and a
 * click callback that takes the coupon, a view and an int.
 */
package app.dashboard.items

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.analytics.AnalyticsManager
import app.ui.adapter.AdapterDelegate
import hu.jalbenex.core.domain.model.CouponItem
import hu.jalbenex.core.domain.model.TierLevel
import kotlin.jvm.functions.Function3

open class CouponViewHolder2(
    delegate: AdapterDelegate,
    val detailsListener: AnalyticsManager,
    val tierLevel: TierLevel,
    val clickAction: Function3<CouponItem, View, Int, Unit>
) : BaseAdapterViewHolder<CouponItem>(delegate) {

    /**
     * All five views are looked up by their coupon_item_* ids once, when the holder is
     * constructed, rather than on each bind.
     */
    val titleView: TextView = delegate.findViewById(R.id.coupon_item_title)
    val container: View = delegate.findViewById(R.id.coupon_item_container)
    val pointsView: TextView = delegate.findViewById(R.id.coupon_item_points)
    val iconView: ImageView = delegate.findViewById(R.id.coupon_item_icon)
    val divider: View = delegate.findViewById(R.id.coupon_item_divider)
}
