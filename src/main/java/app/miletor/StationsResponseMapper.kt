package app.miletor

import android.graphics.Bitmap
import app.di.factory.StationListMapper
import app.map.MapMarkerLoader
import hu.jalbenex.core.data.network.model.miletor.StationsResponse
import hu.jalbenex.core.ui.miletor.MileTorPresenter as MileTorRepository

/**
 * Type 0 maps a StationsResponse, with owner a MileTorRepository. Any other value stores a
 * Bitmap on owner as a MapMarkerLoader. A mismatched type throws ClassCastException.
 */
class StationsResponseMapper(
    val owner: Any,
    // Selects which mapping runs
    val listenerType: Int
) : (Any?) -> Any? {

    override fun invoke(response: Any?): Any? {
        when (listenerType) {
            0 -> {
                response as StationsResponse
                // A missing flag counts as false. The same value is passed to the list mapper and
                // kept on the model.
                val result = response.indicateMigratedStations ?: false
                return MileTorPresentationModel(
                    StationListMapper.map(response, result, (owner as MileTorRepository).resourceProvider),
                    result
                )
            }
            else -> {
                val bitmap = response as Bitmap
                val loader = owner as MapMarkerLoader
                loader.bitmap = bitmap
            }
        }
        // Only the bitmap branch gets here, and it yields Unit.
        return Unit
    }
}
