package hu.jalbenex.core.ui.miletor

import com.google.android.gms.maps.model.LatLng
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** One place search for the text typed into the station finder's search field (see SearchTextWatcher). */
class SearchCoroutine(
    val viewModel: MileTorViewModel,
    val location: LatLng?,
    val searchTerm: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.search(location, searchTerm)
    }
}
