package app.dashboard.items

import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder as BaseViewHolder
import hu.jalbenex.core.domain.model.StationItem

/**
 * Binds a station finder's row (StationDelegateBinder): the station's brand logo, name, address, whether it is open
 * (today's hours, else what its map pin says), the icons of its first three fuels, the distance from the user and a
 * fuel price when the station has one; a tap hands the station to the holder's [StationClickListener].
 */
class StationBinder(
    private val viewHolder: StationViewHolder,
    private val holder: BaseViewHolder<StationItem>,
) : (List<Any>) -> Unit {

    override fun invoke(payloads: List<Any>) {
        val station = holder.item
        val context = holder.context
        viewHolder.brandLogoView.setBackgroundResource(station.brand.smallLogoConfig.smallLogo)
        // No station field tells when the dense logo or the favourite mark show.
        viewHolder.stationLogoView.isVisible = false
        viewHolder.favouriteContainer.isVisible = false
        viewHolder.nameView.text = station.name
        viewHolder.addressView.text = listOfNotNull(station.address, station.city).joinToString(", ")
        viewHolder.statusView.text = station.openState.bubbleTextRes?.let(context::getString) ?: station.openHours
        viewHolder.statusView.isVisible = !viewHolder.statusView.text.isNullOrEmpty()
        val fuels = station.fuelsAndAdditives.filter { it.fuelIcon != 0 }
        viewHolder.fuelIconViews.forEachIndexed { index, icon ->
            val fuel = fuels.getOrNull(index)
            icon.isVisible = fuel != null
            fuel?.let { icon.setImageResource(it.fuelIcon) }
        }
        viewHolder.distanceView.text = station.distanceInMeter?.let { "%.1f km".format(it / 1000.0) }
        viewHolder.distanceView.isVisible = station.distanceInMeter != null
        val price = station.fuelsAndAdditives.firstOrNull { it.price != null }
        viewHolder.priceView.text = price?.let { "${it.fuelName} ${it.price}" }
        viewHolder.priceView.isVisible = price != null
        holder.itemView.setOnClickListener { viewHolder.clickListener.onStationClick(station) }
    }
}
