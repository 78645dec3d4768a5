/*
 * At holder creation, finds the header's title and show-all views once and registers a
 * RewardsChallengesHeaderBinder in the adapter-delegate bind block, so later binds only update
 * content. The click handler is shared by every header this delegate creates.
 */
package app.dashboard.items

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder as BaseAdapterViewHolder
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.RewardsChallengesHeader
import hu.jalbenex.core.ui.common.RemoteTextView
import kotlin.Unit

class RewardsChallengesHeaderDelegate(
    private val clickHandler: (View) -> Unit
) : (BaseAdapterViewHolder<RewardsChallengesHeader>) -> Unit {
    override fun invoke(holder: BaseAdapterViewHolder<RewardsChallengesHeader>) {
        val titleView = holder.findViewById<RemoteTextView>(R.id.titleView)
        val showAllButton = holder.findViewById<RemoteTextView>(R.id.showAllButton)

        holder.bind(
            RewardsChallengesHeaderBinder(
                titleView,
                holder,
                showAllButton,
                clickHandler
            )
        )
    }
}
