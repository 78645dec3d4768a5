/*
 * Holds the views of a recent-activity list item, each found once by id when the holder is
 * constructed, along with a details-tap callback.
 */
package app.dashboard.items

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder as AdapterDelegate
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.payment.PaymentStatus
import hu.jalbenex.core.domain.model.UserActivity
import hu.jalbenex.core.ui.common.RemoteTextView
import hu.jalbenex.core.util.analytics.event.RecentActivityDetailsTapEvent

class UserActivityViewHolder(
    delegate: AdapterDelegate<*>,
    val onDetailsTap: Function5<String, RecentActivityDetailsTapEvent.TransactionType, View, Boolean, PaymentStatus?, Unit>
) : BaseAdapterViewHolder<UserActivity>(delegate) {

    /**
     * The title is a RemoteTextView, while the date, status, amount and details fields are plain
     * TextViews.
     */
    val iconView: ImageView = delegate.findViewById(R.id.fuel_station_item_recent_activity_icon)
    val titleView: RemoteTextView = delegate.findViewById(R.id.fuel_station_item_recent_activity_title)
    val dateView: TextView = delegate.findViewById(R.id.fuel_station_item_recent_activity_date)
    val statusView: TextView = delegate.findViewById(R.id.fuel_station_item_recent_activity_status)
    val amountView: TextView = delegate.findViewById(R.id.fuel_station_item_recent_activity_amount)
    val detailsView: TextView = delegate.findViewById(R.id.fuel_station_item_recent_activity_details)
    val divider: View = delegate.findViewById(R.id.fuel_station_item_recent_activity_divider)
    val container: View = delegate.findViewById(R.id.fuel_station_item_recent_activity_container)
}
