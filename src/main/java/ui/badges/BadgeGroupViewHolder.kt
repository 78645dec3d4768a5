/*
 * Binds one badge-group row. The view lookups run once, when the holder is built, and each bind
 * call fills the title, a three-column badge grid, an optional consent card and an optional footer
 * from the given BadgeGroup. The inner grid gets a new ListDelegationAdapter on every bind. That
 * adapter's only delegate passes each BadgeItem cell to a BadgeItemBinder with the item-click
 * callback, while the consent listeners capture the consent of the group being bound.
 */
package ui.badges

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.items.BaseAdapterViewHolder
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import hu.jalbenex.core.domain.model.badge.ConsentDetails
import hu.jalbenex.core.domain.model.loyalty.BadgeGroup
import hu.jalbenex.core.domain.model.loyalty.BadgeItem
import hu.jalbenex.core.ui.common.CoreButton
import hu.jalbenex.core.ui.common.RemoteTextView

internal class BadgeGroupViewHolder(
    delegate: AdapterDelegateViewHolder<BadgeGroup>,
    private val expanded: Boolean,
    private val onItemClick: (BadgeItem) -> Unit,
    private val onConsentClick: (ConsentDetails) -> Unit,
    private val onConsentDismiss: (ConsentDetails) -> Unit,
) : BaseAdapterViewHolder<BadgeGroup>(delegate) {
    /**
     * These lookups happen once per holder, not per bind, so the delegate's layout must hold all
     * six ids.
     */
    private val titleView: TextView = delegate.findViewById(R.id.mpBadgeTitle)
    private val recyclerView: RecyclerView = delegate.findViewById(R.id.mpBadgeRecycler)
    private val cardLayout: ConstraintLayout = delegate.findViewById(R.id.mpBadgeCard)
    private val subtitleView: TextView = delegate.findViewById(R.id.mpBadgeCardSubtitle)
    private val actionButton: CoreButton = delegate.findViewById(R.id.mpBadgeCardAction)
    private val footerText: RemoteTextView = delegate.findViewById(R.id.mpBadgeFooter)

    /**
     * Shows [group]: its title, its badges (BadgeItemBinder), the consent card while the group asks for its consent
     * (its button gives it, its close mark refuses it), and its footer.
     */
    fun bind(group: BadgeGroup) {
        titleView.text = group.title
        // The grid's layout manager is created only on the first bind; a recycled holder keeps the
        // one it already has.
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = GridLayoutManager(recyclerView.context, COLUMNS)
        }
        // A new adapter replaces the previous one on every bind, and its items are the group's
        // badges as given.
        recyclerView.adapter = ListDelegationAdapter<List<Any>>(
            adapterDelegate<BadgeItem, Any>(R.layout.list_item_loyalty_badge, BadgeItemMatcher) {
                // Inside this block, findViewById and this refer to the badge cell's holder, not
                // the group row.
                bind(BadgeItemBinder(findViewById(R.id.badgeTitle), this, findViewById(R.id.badgeIcon), findViewById(R.id.badgeCard), onItemClick))
            },
        ).apply { items = group.badges }
        val consent = group.consent
        // When consent is null the card is only hidden, so texts and listeners from an earlier
        // bind stay on the hidden views.
        cardLayout.isVisible = consent != null
        if (consent != null) {
            subtitleView.text = consent.text
            actionButton.text = consent.action
            // Both listeners capture this bind's consent, so a recycled holder reports the group
            // it currently shows.
            actionButton.setOnClickListener { onConsentClick(consent) }
            // The dismiss view is looked up inside the card on each bind rather than cached with
            // the other views.
            cardLayout.findViewById<View>(R.id.mpBadgeCardDismiss).setOnClickListener { onConsentDismiss(consent) }
        }
        footerText.text = group.footer
        // A null footer is set as the text and the view is hidden.
        footerText.isVisible = group.footer != null
    }

    private companion object {
        /**
         * Span count of the badge grid, e.g. 7 badges fill rows of 3, 3 and 1.
         */
        const val COLUMNS = 3
    }
}
