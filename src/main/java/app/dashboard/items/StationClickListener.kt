/*
 * Callback invoked with the StationItem whose row was tapped.
 */
package app.dashboard.items

import hu.jalbenex.core.domain.model.StationItem

interface StationClickListener {
    fun onStationClick(station: StationItem)
}
