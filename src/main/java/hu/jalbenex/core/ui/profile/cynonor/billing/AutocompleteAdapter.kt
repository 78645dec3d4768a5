/*
 * Shows billing country suggestions in a RecyclerView. The caller assigns data. Each row shows the
 * country name read by its copyKey, with the first case-insensitive match of highlightedPart in
 * bold. A tap hands that country to onSelected.
 */
package hu.jalbenex.core.ui.profile.cynonor.billing

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.payment.BillingCountriesResponse
import hu.jalbenex.core.util.remoteStringByKey

/** The country suggestions under the country field: each name, its searched part in bold; a tap picks it. */
class AutocompleteAdapter(
    private val onSelected: (BillingCountriesResponse) -> Unit
) : RecyclerView.Adapter<AutocompleteAdapter.Holder>() {

    /**
     * Null counts as an empty list. Assigning this plain property does not itself refresh the
     * list.
     */
    var data: List<BillingCountriesResponse>? = null

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_autocomplete_country, parent, false) as TextView)

    override fun getItemCount() = data?.size ?: 0

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val country = data?.get(position) ?: return
        val name = remoteStringByKey(holder.text.context, country.copyKey, false)
        val text = SpannableString(name)
        // If highlightedPart is null or empty, or is not found in the name, start is -1 and no
        // span is set. Example: name "Hungary" with part "gar" gives start 3, and the bold runs
        // from 3 to 6.
        val start = country.highlightedPart?.takeIf { it.isNotEmpty() }?.let { name.indexOf(it, ignoreCase = true) } ?: -1
        if (start >= 0) {
            text.setSpan(StyleSpan(Typeface.BOLD), start, start + country.highlightedPart!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        holder.text.text = text
        // The listener is set again on every bind, so a recycled row reports the country it
        // currently shows.
        holder.text.setOnClickListener { onSelected(country) }
    }
}
