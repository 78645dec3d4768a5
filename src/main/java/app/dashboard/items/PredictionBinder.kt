/*
 * Binds a Places autocomplete prediction row by setting the primary and secondary text. It also
 * attaches a PredictionClickCallback built from the listener and the holder.
 */
package app.dashboard.items

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder as BaseViewHolder
import android.widget.TextView
import com.google.android.libraries.places.api.model.AutocompletePrediction

class PredictionBinder(
    private val primaryTextView: TextView,
    private val holder: BaseViewHolder<AutocompletePrediction>,
    private val secondaryTextView: TextView,
    private val listener: PredictionListener
) : (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        // Passing null as the CharacterStyle returns the plain text with no highlighted match
        // spans.
        primaryTextView.text = holder.item.getPrimaryText(null)
        secondaryTextView.text = holder.item.getSecondaryText(null)
        holder.itemView.setOnClickListener(PredictionClickCallback(listener, holder))
    }
}
