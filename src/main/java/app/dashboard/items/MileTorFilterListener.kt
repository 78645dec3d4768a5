/*
 * Callback invoked with the MileTorFilterable the user tapped.
 */
package app.dashboard.items

import hu.jalbenex.core.domain.model.stationfinderfilter.MileTorFilterable

interface MileTorFilterListener {
    fun onFilterClick(filterable: MileTorFilterable)
}
