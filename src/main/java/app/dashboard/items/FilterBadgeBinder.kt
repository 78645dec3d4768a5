/*
 * Binds a station filter badge. It sets the badge text from the bound item, highlights the part
 * the filter returns, and routes icon clicks through a BadgeOutlineUpdater built from the click
 * handler and this holder.
 */
package app.dashboard.items

import android.widget.ImageView
import app.ui.adapter.AdapterDelegate
import app.ui.common.highlightText
import app.ui.view.setSafeOnClickListener
import hu.jalbenex.core.domain.model.stationfinderfilter.MileTorFilterable
import hu.jalbenex.core.ui.common.RemoteTextView
import kotlin.jvm.functions.Function1

class FilterBadgeBinder(
    private val badgeView: RemoteTextView,
    private val holder: AdapterDelegate,
    private val iconView: ImageView,
    private val clickHandler: MileTorFilterListener
) : Function1<List<Any>, Unit> {
    override fun invoke(it: List<Any>) {
        // Throws ClassCastException if the bound item is not a MileTorFilterable.
        val filter = holder.item() as MileTorFilterable
        // The holder's context is used both to build the badge text and to find its highlighted
        // part.
        val context = holder.context
        badgeView.text = filter.getBadgeText(context)
        // Highlighting is skipped when the filter returns no highlighted part.
        filter.getBadgeHighlightedPart(context)?.let { badgeView.highlightText(it, true) }
        iconView.setSafeOnClickListener(BadgeOutlineUpdater(clickHandler, holder))
    }
}
