/*
 * A holder-setup function for offer cards. It applies an outline to the card's list container and
 * builds an OfferListViewHolder from the holder, the shared item list and the click callback. It
 * then binds a ChallengeItemBinder that fills the card on each bind.
 */
package dashboard.delegates

import adapterdsl.AdapterDelegate
import analytics.AnalyticsManager
import android.view.View
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.ChallengeItem
import viewext.applyOutline

class OfferListDelegateInitializer(
    private val onItemClick: (ChallengeItem, List<ChallengeItem>) -> Unit,
    private val analyticsManager: AnalyticsManager,
    private val items: ArrayList<ChallengeItem>
) : (AdapterDelegate) -> Unit {
    override fun invoke(holder: AdapterDelegate) {
        val view: View = holder.findViewById(R.id.dashboard_item_list_container)
        view.applyOutline()

        val viewHolder = OfferListViewHolder(holder, items, onItemClick)
        holder.bind(
            ChallengeItemBinder(
                analyticsManager,
                holder,
                viewHolder
            )
        )
    }
}
