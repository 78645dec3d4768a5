package app.miletor

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.google.android.gms.maps.model.LatLng
import hu.jalbenex.core.ui.miletor.SearchCoroutine
import hu.jalbenex.core.ui.miletor.MileTorFragment
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SearchTextWatcher(val fragment: MileTorFragment) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        val parent = fragment
        // Null or blank text hides the results and starts no new search; the one still running is cancelled, so
        // that its places don't show under the emptied field, and a place chosen is forgotten.
        if (s == null || s.isBlank()) {
            parent.viewModel.searchJob?.cancel()
            parent.viewModel.forgetPlace(parent.lastLocation())
            parent.binding?.let {
                it.listView.visibility = View.GONE
            }
            return
        }

        // While ignoreTextChanges is set, edits start no search.
        if (!parent.ignoreTextChanges) {
            // start searching
            val searchTerm = s.toString()
            val viewModel = parent.viewModel
            // This is null without a last fix, and the search still runs.
            val location = parent.lastLocation()?.let { loc ->
                LatLng(loc.latitude, loc.longitude)
            }
            // The previous job is cancelled first, so only the latest term's search stays active.
            viewModel.searchJob?.cancel()
            viewModel.searchJob = GlobalScope.launch(block = SearchCoroutine(viewModel, location, searchTerm, null))
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
