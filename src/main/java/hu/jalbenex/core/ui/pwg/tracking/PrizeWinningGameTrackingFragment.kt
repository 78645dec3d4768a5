/*
 * Shows the member's progress in the prize-winning game from the prizeWinningGameData argument:
 * campaign name, purchases, chances to win, draw date and an optional bonus note. The quit link
 * opens the quit sheet, and that sheet's result triggers viewModel.quitPwg. A success event pops
 * back to the dashboard and a failure shows a toast. render hides the content while loading but
 * keeps its space.
 */
package hu.jalbenex.core.ui.pwg.tracking

import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.controller.web.LinkHandlerActivity
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.ui.pwg.quit.QuitPrizeWinningGameFragment
import java.util.Date

/**
 * The member's standing in the prize-winning game they entered (purchases, chances, draw date), its
 * rules, and quitting the game (after the quit sheet's confirmation).
 */
@AndroidEntryPoint
class PrizeWinningGameTrackingFragment :
    Hilt_PrizeWinningGameTrackingFragment<PrizeWinningGameTrackingViewState, PrizeWinningGameTrackingFragmentBinding>(
        ::PrizeWinningGameTrackingFragmentBinding
    ) {

    override val viewModel: PrizeWinningGameTrackingViewModel by viewModels()

    private val args by navArgs<PrizeWinningGameTrackingFragmentArgs>()

    override fun getLayoutRes(): Int = R.layout.fragment_prize_winning_game_tracking

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        val data = args.prizeWinningGameData
        binding.titleText.text = data.campaignName
        // Missing counts show as 0 instead of the text "null".
        binding.valueText.text = (data.purchases ?: 0).toString()
        binding.amountText.text = (data.chanceToWin ?: 0).toString()
        // Date treats campaignDateTo as epoch milliseconds, and the date is formatted in the
        // device's short date format for the user's locale.
        binding.dateText.text = getString(R.string.pwg_tracking_draw_date,
            DateFormat.getDateFormat(requireContext()).format(Date(data.campaignDateTo)))
        binding.noteText.visibility = if (data.hasBonusChances) View.VISIBLE else View.GONE
        // Without a rules URL the footer gets no click listener.
        data.rulesUrl?.let { url ->
            binding.footerText.setOnClickListener { LinkHandlerActivity.start(requireContext(), url, R.string.link_handler_title) }
        }
        binding.actionText.setOnClickListener { findNavController().navigate(R.id.action_pwgTracking_to_quitPwg) }
        // Tied to viewLifecycleOwner, so the listener is removed with the view, and a result set
        // while no listener is active is delivered once the new view's lifecycle is started.
        parentFragmentManager.setFragmentResultListener(QuitPrizeWinningGameFragment.REQUEST_KEY, viewLifecycleOwner) { _, _ ->
            viewModel.quitPwg(data)
        }
    }

    override fun render(state: PrizeWinningGameTrackingViewState) {
        // INVISIBLE rather than GONE keeps the layout's size while loading.
        binding?.containerView?.visibility = if (state is Loading) View.INVISIBLE else View.VISIBLE
    }

    override fun onEvent(event: UIEvent) {
        when (event) {
            PrizeWinningGameTrackingViewModel.QuitPwgSuccess -> findNavController().popBackStack(R.id.dashboardFragment, false)
            PrizeWinningGameTrackingViewModel.QuitPwgFailed -> binding?.toastView?.show(R.string.pwg_error, null, null)
            else -> super.onEvent(event)
        }
    }
}
