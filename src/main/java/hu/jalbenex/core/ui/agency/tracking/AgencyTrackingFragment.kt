/*
 * Shows an agency game's progress from the navigation arguments: its title, end date and a status
 * line built from achievement and daily-usage counts. The quit button opens the confirmation
 * sheet. When the sheet's result arrives, AgencyTrackingViewModel quits the game, and the success
 * or failure event pops back to the dashboard or shows a toast. render toggles the loader for
 * Loading.
 */
package hu.jalbenex.core.ui.agency.tracking

import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import app.agency.PrivacyPolicyClickListener
import hu.jalbenex.core.databinding.FragmentAgencyTrackingBinding
import hu.jalbenex.core.databinding.LoadingFullScreenBinding
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.ui.agency.quit.QuitAgencyGameFragment
import java.util.Date

/**
 * The member's progress in an agency game (stickers collected today and in all), its privacy
 * policy, and quitting the game (after the quit sheet's confirmation).
 */
@AndroidEntryPoint
class AgencyTrackingFragment :
    Hilt_AgencyTrackingFragment<AgencyTrackingViewState, FragmentAgencyTrackingBinding>(::bindAgencyTracking) {

    override val viewModel: AgencyTrackingViewModel by viewModels()

    /**
     * navArgs returns a lazy holder, so the arguments are read through args.value.
     */
    val args = navArgs<AgencyTrackingFragmentArgs>()

    override fun getLayoutRes(): Int = R.layout.fragment_agency_tracking

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        val game = args.value.agencyGame
        binding.titleText.text = game.campaignName
        binding.dateText.text = getString(R.string.agency_tracking_valid_until,
            DateFormat.getDateFormat(requireContext()).format(Date(game.endDate)))
        // The four counts fill the string's placeholders in this order: achievements, challenges,
        // daily usage, daily limit.
        binding.statusText.text = getString(R.string.agency_tracking_status,
            game.achievementsQty, game.challengesQty, game.agencyGame.dailyUsage, game.agencyGame.dailyLimit)
        // Without a privacy policy URL the step text gets no click listener.
        if (game.agencyGame.privacyPolicyUrl != null) {
            binding.stepThreeText.setOnClickListener(PrivacyPolicyClickListener(this, game))
        }
        view.findViewById<View>(R.id.quitButton).setOnClickListener {
            findNavController().navigate(R.id.action_agencyTracking_to_quitAgencyGame)
        }
        // The listener is tied to viewLifecycleOwner, so it is removed with the view and
        // registered again when the view is recreated.
        parentFragmentManager.setFragmentResultListener(QuitAgencyGameFragment.REQUEST_KEY, viewLifecycleOwner) { _, _ ->
            viewModel.quitAgencyGame(game)
        }
    }

    override fun render(state: AgencyTrackingViewState) {
        binding?.loadingScreen?.root?.visibility = if (state is Loading) View.VISIBLE else View.GONE
    }

    override fun onEvent(event: UIEvent) {
        when (event) {
            // inclusive is false, so the dashboard itself stays on the back stack and every screen
            // above it is popped.
            AgencyTrackingViewModel.QuitAgencyGameSuccess -> findNavController().popBackStack(R.id.dashboardFragment, false)
            AgencyTrackingViewModel.QuitAgencyGameFailed -> binding?.toast?.show(R.string.agency_game_error, null, null)
            else -> super.onEvent(event)
        }
    }
}

private fun bindAgencyTracking(view: View) = FragmentAgencyTrackingBinding(
    view as ConstraintLayout,
    view.findViewById(R.id.trackingImage),
    view.findViewById(R.id.titleText),
    view.findViewById(R.id.dateText),
    view.findViewById(R.id.statusText),
    view.findViewById(R.id.toast),
    LoadingFullScreenBinding(view.findViewById(R.id.loadingScreen)),
    view.findViewById(R.id.stepOneText),
    view.findViewById(R.id.stepTwoText),
    view.findViewById(R.id.stepThreeText),
    view.findViewById(R.id.divider),
)
