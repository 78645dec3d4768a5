/*
 * Sets up each badge-group row holder once: it builds a single BadgeGroupViewHolder from that
 * holder, the expanded flag and the three callbacks, then registers a bind block that rebinds it
 * to the holder's current item on every bind.
 */
package ui.badges

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import hu.jalbenex.core.domain.model.badge.ConsentDetails
import hu.jalbenex.core.domain.model.loyalty.BadgeGroup
import hu.jalbenex.core.domain.model.loyalty.BadgeItem

internal class BadgeGroupDelegate(
    private val expanded: Boolean,
    private val onItemClick: (BadgeItem) -> Unit,
    private val onConsentClick: (ConsentDetails) -> Unit,
    private val onConsentDismiss: (ConsentDetails) -> Unit,
) : Function1<AdapterDelegateViewHolder<BadgeGroup>, Unit> {

    override fun invoke(holder: AdapterDelegateViewHolder<BadgeGroup>) {
        val viewHolder = BadgeGroupViewHolder(holder, expanded, onItemClick, onConsentClick, onConsentDismiss)
        holder.bind { viewHolder.bind(holder.item) }
    }
}
