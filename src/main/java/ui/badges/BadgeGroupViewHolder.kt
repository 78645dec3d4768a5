package ui.badges

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.items.BaseAdapterViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import hu.jalbenex.core.domain.model.badge.ConsentDetails
import hu.jalbenex.core.domain.model.loyalty.BadgeGroup
import hu.jalbenex.core.domain.model.loyalty.BadgeItem
import hu.jalbenex.core.ui.common.CoreButton
import hu.jalbenex.core.ui.common.RemoteTextView

/**
 * Holder for one badge group. The callbacks and the expanded flag are fixed for its lifetime, and
 * the six views are looked up once at creation rather than on every bind.
 */
internal class BadgeGroupViewHolder(
    delegate: AdapterDelegateViewHolder<BadgeGroup>,
    private val expanded: Boolean,
    private val onItemClick: (BadgeItem) -> Unit,
    private val onConsentClick: (ConsentDetails) -> Unit,
    private val onConsentDismiss: (ConsentDetails) -> Unit,
) : BaseAdapterViewHolder<BadgeGroup>(delegate) {
    private val titleView: TextView = delegate.findViewById(R.id.mpBadgeTitle)
    private val recyclerView: RecyclerView = delegate.findViewById(R.id.mpBadgeRecycler)
    private val cardLayout: ConstraintLayout = delegate.findViewById(R.id.mpBadgeCard)
    private val subtitleView: TextView = delegate.findViewById(R.id.mpBadgeCardSubtitle)
    private val actionButton: CoreButton = delegate.findViewById(R.id.mpBadgeCardAction)
    private val footerText: RemoteTextView = delegate.findViewById(R.id.mpBadgeFooter)
}
