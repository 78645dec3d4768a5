package hu.jalbenex.core.ui.miletor

import com.google.android.libraries.places.api.model.AutocompletePrediction
import hu.jalbenex.core.di.base.CoreViewState
import hu.jalbenex.core.domain.model.StationItem

/** States of the station finder. */
sealed class MileTorViewState : CoreViewState {
    object Init : MileTorViewState()
    object Loading : MileTorViewState()
    /** The stations found, nearest first when the position is known. */
    class Ready(val stations: List<StationItem>) : MileTorViewState()
    /** The places matching the typed search term. */
    class Predictions(val predictions: List<AutocompletePrediction>) : MileTorViewState()
    object Error : MileTorViewState()
}
