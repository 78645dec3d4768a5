/*
 * Shows the member's badge groups in a list and routes taps from each group's rows either to the
 * badge detail dialog or back to the view model. Once the view exists, the view model loads the
 * groups unless it already holds a Ready state. Every state it emits is drawn by render: Error
 * shows the error text, and Ready replaces the whole list. A consent answer comes back as the
 * updated groups, so it redraws the list through that same path.
 */
package hu.jalbenex.core.ui.profile.badges

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentBadgesBinding
import hu.jalbenex.core.domain.model.loyalty.BadgeGroup
import ui.badges.BadgeGroupDelegate
import ui.badges.BadgeGroupMatcher

/**
 * The member's badges in their groups (BadgeGroupDelegate); a badge opens its detail, a group's consent card gives
 * or refuses the consent its badges need.
 */
@AndroidEntryPoint
class BadgesFragment : Hilt_BadgesFragment<BadgesViewState, FragmentBadgesBinding>(::bindBadges) {

    override val viewModel: BadgesViewModel by viewModels()

    /**
     * Built once, on first use, and kept for the fragment's life, so a recreated view gets the
     * same adapter and the items it last held.
     */
    private val adapter by lazy {
        ListDelegationAdapter<List<Any>>(
            adapterDelegate<BadgeGroup, Any>(
                R.layout.list_item_loyalty_badge_group, BadgeGroupMatcher,
                block = BadgeGroupDelegate(
                    true,
                    { findNavController().navigate(R.id.badgeDetailDialogFragment, bundleOf("badge" to it)) },
                    { viewModel.answerConsent(it, true) },
                    { viewModel.answerConsent(it, false) },
                ),
            ),
        )
    }

    override fun getLayoutRes(): Int = R.layout.fragment_badges

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.badgesList.layoutManager = LinearLayoutManager(requireContext())
        binding.badgesList.adapter = adapter
        // Skipping the load when the state is Ready keeps the shown groups on a recreated view,
        // such as after a rotation, with no new backend call. A Loading or Error state loads
        // again.
        if (viewModel.currentState() !is BadgesViewState.Ready) viewModel.loadBadges()
    }

    override fun render(state: BadgesViewState) {
        val binding = binding ?: return
        binding.errorText.visibility = if (state is BadgesViewState.Error) View.VISIBLE else View.GONE
        // A Loading state leaves the list as it was. Only Ready replaces the items.
        if (state is BadgesViewState.Ready) {
            adapter.items = state.groups
            // The items list is replaced whole, so every row is redrawn instead of only the ones
            // that changed.
            adapter.notifyDataSetChanged()
        }
    }
}

/**
 * Builds the view binding by hand from the inflated fragment_badges layout. The cast throws if the
 * layout's root is not a FrameLayout.
 */
private fun bindBadges(view: View) = FragmentBadgesBinding(
    view as FrameLayout,
    view.findViewById(R.id.badgesList),
    view.findViewById(R.id.errorText),
)
