/*
 * For each created row, wraps the holder in a TierLevelViewHolder built with this delegate's tier
 * level and formatter. It then registers a TierBenefitsBinder that uses that holder on every bind.
 */
package app.dashboard.items

import app.analytics.AnalyticsTracker
import app.dashboard.items.BaseAdapterViewHolder
import hu.jalbenex.core.domain.model.TierLevel
import kotlin.Unit

class TierBenefitsDelegate(private val analytics: AnalyticsTracker, private val tierLevel: TierLevel, private val tierFormatter: TierProgressFormatter) : (BaseAdapterViewHolder) -> Unit {
    override fun invoke(holder: BaseAdapterViewHolder) {
        val viewHolder = TierLevelViewHolder(holder, analytics, tierLevel, tierFormatter)
        holder.setupBinder(TierBenefitsBinder(viewHolder, holder))
    }
}
