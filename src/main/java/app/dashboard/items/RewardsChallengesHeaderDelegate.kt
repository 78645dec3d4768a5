package app.dashboard.items

import android.view.View
import app.dashboard.items.BaseAdapterViewHolder
import hu.jalbenex.core.ui.common.RemoteTextView
import kotlin.Unit

/**
 * Looks up the header views once for each view holder. It then installs a binder that fills them
 * on every bind, and the binder routes clickHandler to the show-all button.
 */
class RewardsChallengesHeaderDelegate(
    private val clickHandler: (View) -> Unit
) : (BaseAdapterViewHolder) -> Unit {
    override fun invoke(holder: BaseAdapterViewHolder) {
        val titleView = holder.findViewById<RemoteTextView>(R.id.titleView)
        val showAllButton = holder.findViewById<RemoteTextView>(R.id.showAllButton)

        holder.setupBinder(
            RewardsChallengesHeaderBinder(
                titleView,
                holder,
                showAllButton,
                clickHandler
            )
        )
    }
}
