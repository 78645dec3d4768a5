package app.dashboard.items

import android.view.View
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder

/**
 * A prediction row's tap: hands the row's prediction, read at click time, to the listener.
 */
class PredictionClickCallback(
    private val listener: PredictionListener,
    private val holder: AdapterDelegateViewHolder<AutocompletePrediction>
) : View.OnClickListener {
    override fun onClick(view: View) {
        listener.onPredictionClick(holder.item)
    }
}
