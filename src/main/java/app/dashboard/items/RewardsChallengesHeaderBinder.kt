/*
 * On each bind, sets the section header's title and its show-all button from the
 * RewardsChallengesHeader item in the row.
 */
package app.dashboard.items

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder as BaseAdapterViewHolder
import hu.jalbenex.core.R
import app.ui.view.setSkyOnClick
import hu.jalbenex.core.domain.model.RewardsChallengesHeader
import hu.jalbenex.core.ui.common.RemoteTextView
import kotlin.Unit

class RewardsChallengesHeaderBinder(
    private val titleView: RemoteTextView,
    private val holder: BaseAdapterViewHolder<*>,
    private val showAllButton: RemoteTextView,
    private val clickHandler: (View) -> Unit
) : (List<Any>) -> Unit {
    override fun invoke(p1: List<Any>) {
        val item = holder.item as RewardsChallengesHeader
        // When completedChallenges is true, the title is the previous-challenges one; otherwise it
        // is the current-challenges one.
        titleView.setTextRemote(if (item.completedChallenges) R.string.challenge_previous_list_header else R.string.challenge_current_list_header)

        showAllButton.setVisibility(if (item.showAllButtonVisible) View.VISIBLE else View.GONE)
        // The boolean is appended as text, giving names such as
        // transitionRewardsChallengesHeaderDelegatetrue, so the two header kinds never share a
        // transition name.
        showAllButton.setTransitionName("transitionRewardsChallengesHeaderDelegate" + item.completedChallenges)
        showAllButton.setSkyOnClick(RewardsChallengesHeaderDelegateClick(clickHandler, showAllButton))
    }
}
