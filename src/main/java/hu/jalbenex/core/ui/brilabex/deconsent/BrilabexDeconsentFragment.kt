/*
 * Shows a screen where the user grants or withdraws consent for the library. The next button calls
 * updateBrilabexConsent(true) and the cancel button calls updateBrilabexConsent(false). The view
 * model answers with a ConsentUpdated or ShowErrorToast event, and onEvent handles it. On success
 * the fragment tears down the library through the view model's repository, sends a result back and
 * navigates up. render only shows or hides the loading overlay, and the checkbox listener only
 * restyles the choice control.
 */
package hu.jalbenex.core.ui.brilabex.deconsent

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import co.bridato.rainbowcake.base.OneShotEvent
import co.bridato.rainbowcake.dagger.getViewModelFromFactory
import cz.ixnorel.move.R
import ho.setResult
import ho.setToolbarVisible
import ho.trackScreen
import hu.jalbenex.core.domain.model.ScreenName
import ip.BaseFragment
import mb.onClick
import sn.FragmentBrilabexDeconsentBinding
import zs.HiddenState
import zs.LoadingState
import zs.BrilabexDeconsentState

class BrilabexDeconsentFragment: BaseFragment<BrilabexDeconsentViewModel,FragmentBrilabexDeconsentBinding>(FragmentBrilabexDeconsentBinding::bind) {

    override fun createViewModel(): BrilabexDeconsentViewModel = getViewModelFromFactory()

    override fun getLayoutResource(): Int {
        return R.layout.fragment_brilabex_deconsent
    }


    /**
     * The base handler runs first, so any events it handles also run before the cases below.
     */
    override fun onEvent(event: OneShotEvent) {
        super.onEvent(event)
        when (event) {
            is BrilabexDeconsentViewModel.ConsentUpdated -> {
                // Runs for either consent value, since both buttons end in updateBrilabexConsent; the
                // library is torn down before leaving the screen.
                viewModel.brilabexRepository.deInitLibrary()
                // notifies the previous screen that the consent has changed
                setResult("BADGE_CONSENT_UPDATED", "BADGE_CONSENT_UPDATED", null)
                findNavController().navigateUp()

            }

            is BrilabexDeconsentViewModel.ShowErrorToast -> {
                // On failure the fragment does not navigate, so the user stays on the screen and
                // can try again.
                binding.errorToast.show(R.string.support_general_error_message, null, null)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Placed in onResume, so the screen is tracked again each time it returns to the
        // foreground, not just when it is first created.
        trackScreen(ScreenName.BRILABEX_DECONSENT)

    }

    /**
     * Only the loading overlay reacts to state. Any other content stays as it was laid out.
     */
    override fun render(viewState: BrilabexDeconsentState) {
        when (viewState) {
            is LoadingState -> binding.loadingView.root.visibility = View.VISIBLE
            is HiddenState -> binding.loadingView.root.visibility = View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarVisible(false)

        binding.nextButton.onClick {
            viewModel.updateBrilabexConsent(true)
        }

        // The check state only changes the background here. The next button sends true whether or
        // not the box is checked.
        binding.choiceBrilabexConsent.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.choiceBrilabexConsent.setBackground(
                    ContextCompat.getColor(binding.root.context, R.color.brilabex_blue),
                    isChecked
                )
            } else {
                binding.choiceBrilabexConsent.setBackground(Color.TRANSPARENT, isChecked)
            }
        }

        // Closing leaves without calling the view model, so no result is sent and the library is
        // not torn down.
        binding.closeIcon.onClick {
            findNavController().navigateUp()
        }

        binding.cancelButton.onClick {
            viewModel.updateBrilabexConsent(false)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
