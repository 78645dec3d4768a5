/*
 * Holds the mapped station list, which may be null, and whether migrated stations are to be
 * indicated.
 */
package app.miletor

import hu.jalbenex.core.domain.model.StationItem

data class MileTorPresentationModel(
    val list: List<StationItem>?,
    val indicateMigratedStations: Boolean
)
