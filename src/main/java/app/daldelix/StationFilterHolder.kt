package app.daldelix

import app.subscription.StationFilterInteractor
import app.subscription.MileTorInteractor

/**
 * Only the filter interactor is stored; the finder interactor is a plain constructor parameter and
 * is not kept.
 */
class StationFilterHolder(
    val stationFilterInteractor: StationFilterInteractor,
    mileTorInteractor: MileTorInteractor
)
