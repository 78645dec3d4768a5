/*
 * Delegate matcher that accepts any AutocompletePrediction; the first argument, named items, is
 * the row's item.
 */
package app.dashboard.items

import com.google.android.libraries.places.api.model.AutocompletePrediction

object PredictionMatcher : (Any?, List<Any>, Int) -> Boolean {
    override fun invoke(items: Any?, payloads: List<Any>, index: Int): Boolean {
        return items is AutocompletePrediction
    }
}
