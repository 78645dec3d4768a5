/*
 * Extends CouponViewHolder with the tier icon and badge views, which are looked up once per row.
 */
package app.dashboard.items

import android.widget.ImageView
import app.analytics.AnalyticsTracker
import app.dashboard.items.BaseAdapterViewHolder
import app.ui.style.setRounded
import hu.jalbenex.core.domain.model.TierLevel

class TierLevelViewHolder(
    delegate: BaseAdapterViewHolder,
    analytics: AnalyticsTracker,
    tierLevel: TierLevel,
    tierProgressFormatter: TierProgressFormatter
) : CouponViewHolder(delegate, analytics, tierLevel, tierProgressFormatter) {

    val tierIconView: ImageView = delegate.findViewById(R.id.tierIconView)
    val tierBadgeView: ImageView = delegate.findViewById(R.id.tierBadgeView)

    init {
        // The superclass constructor has already run at this point, so iconView is set before it
        // is rounded.
        iconView.setRounded()
    }

}
