/*
 * Collects the member's consent to a prize-winning game before entering them. The button stays
 * disabled until both check boxes are ticked, and a tap passes the game data to acceptConsents.
 * render shows the loading overlay while saving. A success event navigates to the entered screen;
 * a failure sets the state back to Ready and shows an error toast.
 */
package hu.jalbenex.core.ui.pwg.consent

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentPrizeWinningGameConsentBinding
import hu.jalbenex.core.databinding.LoadingFullScreenBinding
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.domain.model.dashboard.PrizeWinningGameData
import hu.jalbenex.core.ui.pwg.details.PrizeWinningGameDetailsFragmentArgs

/** Asks the member's consent to the prize-winning game (both boxes checked) and enters the member. */
@AndroidEntryPoint
class PrizeWinningGameConsentFragment :
    Hilt_PrizeWinningGameConsentFragment<PrizeWinningGameConsentViewState, FragmentPrizeWinningGameConsentBinding>(
        ::bindPrizeWinningGameConsent
    ) {

    override val viewModel: PrizeWinningGameConsentViewModel by viewModels()

    // The details screen hands the game on under the same argument as its own.
    private val data: PrizeWinningGameData
        get() = PrizeWinningGameDetailsFragmentArgs.fromBundle(requireArguments()).prizeWinningGameData

    override fun getLayoutRes(): Int = R.layout.fragment_prize_winning_game_consent

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // One listener serves both boxes, ignores its arguments and reads both boxes each time.
        // Ticking the first box alone leaves the button off, and ticking the second as well turns
        // it on.
        val updateButton = { _: Any, _: Boolean ->
            binding.button.isEnabled = binding.firstCheckBox.isChecked && binding.secondCheckBox.isChecked
        }
        binding.firstCheckBox.setOnCheckedChangeListener(updateButton)
        binding.secondCheckBox.setOnCheckedChangeListener(updateButton)
        // The button starts off for a fresh view with both boxes unticked; boxes whose ticks are
        // restored after recreation change state and fire the listener again, which re-enables the
        // button.
        binding.button.isEnabled = false
        binding.button.setOnClickListener { viewModel.acceptConsents(data) }
    }

    override fun render(state: PrizeWinningGameConsentViewState) {
        binding?.loadingOverlay?.root?.visibility = if (state is Loading) View.VISIBLE else View.GONE
    }

    override fun onEvent(event: UIEvent) {
        when (event) {
            PrizeWinningGameConsentViewModel.ConsentSaveSuccessful ->
                findNavController().navigate(R.id.action_pwgConsent_to_pwgEntered)
            PrizeWinningGameConsentViewModel.ConsentSaveFailed -> {
                // Leaving Loading hides the overlay through render, so the member can tap the
                // button again.
                viewModel.updateViewState(Ready)
                binding?.toast?.show(R.string.pwg_error, null, null)
            }
            else -> super.onEvent(event)
        }
    }
}

private fun bindPrizeWinningGameConsent(view: View) = FragmentPrizeWinningGameConsentBinding(
    view as FrameLayout,
    view.findViewById(R.id.firstCheckBox),
    view.findViewById(R.id.firstText),
    view.findViewById(R.id.secondCheckBox),
    view.findViewById(R.id.secondText),
    view.findViewById(R.id.firstGroup),
    view.findViewById(R.id.toast),
    view.findViewById(R.id.secondGroup),
    LoadingFullScreenBinding(view.findViewById(R.id.loadingOverlay)),
    view.findViewById(R.id.button),
)
