package hu.jalbenex.core.ui.miletor

import android.content.Context
import app.miletor.MileTorPresentationModel
import app.miletor.FetchStationsCoroutine
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import hu.jalbenex.core.di.base.ioScheduler
import hu.jalbenex.core.domain.interactor.LoyaltyInteractor
import hu.jalbenex.core.domain.interactor.MileTorInteractor
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.domain.interactor.StationFilterInteractor
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/** The station finder's backend work: the stations around a point, mapped to list items. */
class MileTorPresenter @Inject constructor(
    val stationFilterInteractor: StationFilterInteractor,
    val mileTorInteractor: MileTorInteractor,
    val loyaltyInteractor: LoyaltyInteractor,
    val resourceProvider: Context,
) {

    /**
     * The stations the model asks for; with a coupon, only its stations (the ids it carries, else
     * those the backend names for it).
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getStations(model: StationsPresentationModel): NetworkInteractorResult<MileTorPresentationModel> =
        withContext(ioScheduler) {
            FetchStationsCoroutine(model, this@MileTorPresenter, null).invoke(this) as NetworkInteractorResult<MileTorPresentationModel>
        }

    private val placesClient by lazy { Places.createClient(resourceProvider) }
    private val sessionToken = AutocompleteSessionToken.newInstance()

    /** The places whose names match the search term, biased to the user's position when known. */
    suspend fun findPlaces(location: LatLng?, searchTerm: String): List<AutocompletePrediction> =
        placesClient.findAutocompletePredictions(
            FindAutocompletePredictionsRequest.builder()
                .setQuery(searchTerm)
                .setOrigin(location)
                .setSessionToken(sessionToken)
                .build()
        ).await().autocompletePredictions

    /** Where the chosen place lies. */
    suspend fun placeLocation(placeId: String): LatLng? =
        placesClient.fetchPlace(
            FetchPlaceRequest.builder(placeId, listOf(Place.Field.LOCATION)).setSessionToken(sessionToken).build()
        ).await().place.location

    private suspend fun <T> Task<T>.await(): T = suspendCancellableCoroutine { continuation ->
        addOnSuccessListener { continuation.resume(it) }
        addOnFailureListener { continuation.resumeWithException(it) }
    }
}
