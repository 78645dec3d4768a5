/*
 * Holds a station row's views, looked up once by id from the delegate holder, together with the
 * click listener. A binder can then fill the row on every bind without repeating the lookups.
 */
package app.dashboard.items

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder as BaseViewHolder
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.StationItem
import hu.jalbenex.core.ui.common.RemoteTextView

class StationViewHolder(
    delegate: BaseViewHolder<StationItem>,
    val clickListener: StationClickListener
) : BaseAdapterViewHolder<StationItem>(delegate) {

    /**
     * Each cast throws if the layout lacks the id or the id belongs to another view type.
     */
    val nameView = delegate.findViewById(R.id.tv_station_name) as TextView
    val addressView = delegate.findViewById(R.id.tv_station_address) as TextView
    val distanceView = delegate.findViewById(R.id.tv_station_distance) as TextView
    val priceView = delegate.findViewById(R.id.tv_station_price) as TextView
    /**
     * Three fuel icon slots in fixed order; index 0 is iv_station_fuel_1.
     */
    val fuelIconViews = listOf(
        delegate.findViewById(R.id.iv_station_fuel_1) as ImageView,
        delegate.findViewById(R.id.iv_station_fuel_2) as ImageView,
        delegate.findViewById(R.id.iv_station_fuel_3) as ImageView
    )
    /**
     * There are two logo views, a standard one and a dense variant, and both are RemoteTextView.
     */
    val brandLogoView = delegate.findViewById(R.id.iv_station_logo) as RemoteTextView
    val stationLogoView =
        delegate.findViewById(R.id.iv_station_logo_dense) as RemoteTextView
    val favouriteContainer: View = delegate.findViewById(R.id.fav_icon_container)
    val statusView = delegate.findViewById(R.id.tv_station_status) as TextView
}
