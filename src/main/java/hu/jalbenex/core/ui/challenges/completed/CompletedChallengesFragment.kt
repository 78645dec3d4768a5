/*
 * Shows the completed challenges the view model loads in a list, with a single text in their place
 * when loading failed or the loaded list is empty. The base class hands each new state to render,
 * which attaches the one adapter, swaps in the items and sets that text. Tapping a row opens the
 * details of the challenge it shows.
 */
package hu.jalbenex.core.ui.challenges.completed

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.ChallengeItem
import hu.jalbenex.core.ui.challenges.details.ChallengeDetailsFragment

/** All of the member's completed challenges (the challenges tab lists the latest); a tap opens one. */
@AndroidEntryPoint
class CompletedChallengesFragment :
    Hilt_CompletedChallengesFragment<CompletedChallengesViewState, ViewBinding>({ view -> ViewBinding { view } }) {

    override val viewModel: CompletedChallengesViewModel by viewModels()

    // One adapter lives as long as the fragment, and render attaches it again on every state; each
    // row shows a challenge's title and description.
    private val adapter = ListDelegationAdapter<List<ChallengeItem>>(
        adapterDelegate<ChallengeItem, ChallengeItem>(R.layout.item_challenge) {
            val title = findViewById<TextView>(R.id.titleView)
            val description = findViewById<TextView>(R.id.descriptionView)
            // The listener is set once per row holder and reads item at tap time, so it opens the
            // challenge that the row is bound to then.
            itemView.setOnClickListener { ChallengeDetailsFragment.open(this@CompletedChallengesFragment, item.id, itemView) }
            bind {
                title.text = item.title
                description.text = item.description
            }
        }
    )

    override fun getLayoutRes(): Int = R.layout.fragment_completed_challenges

    override fun render(state: CompletedChallengesViewState) {
        // A state can arrive while no view exists, and it is then skipped.
        val view = view ?: return
        view.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // While loading, challenges is null and the list empties; notifyDataSetChanged redraws
        // every row, since no diff is made.
        adapter.items = state.challenges.orEmpty()
        adapter.notifyDataSetChanged()
        view.findViewById<TextView>(R.id.emptyView).apply {
            // On failure the error text shows; on an empty loaded list the placeholder shows
            // (failed=false, challenges=[] gives the placeholder); while loading, challenges is
            // null, so the text stays hidden.
            setText(if (state.failed) R.string.error_general else R.string.challenge_completed_placeholder)
            isVisible = state.failed || state.challenges?.isEmpty() == true
        }
    }
}
