/*
 * Callback taking the AutocompletePrediction the user selected.
 */
package app.dashboard.items

import com.google.android.libraries.places.api.model.AutocompletePrediction

interface PredictionListener {
    fun onPredictionClick(prediction: AutocompletePrediction)
}
