/*
 * Exposes the StationFilterInteractor it is constructed with as a read-only property.
 */
package app.daldelix

import hu.jalbenex.core.domain.interactor.MileTorInteractor
import hu.jalbenex.core.domain.interactor.StationFilterInteractor

class StationFilterHolder(
    val stationFilterInteractor: StationFilterInteractor,
    mileTorInteractor: MileTorInteractor
)
