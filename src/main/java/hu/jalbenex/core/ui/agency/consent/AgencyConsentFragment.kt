/*
 * Collects two checkbox consents to an agency game and sends them through AgencyConsentViewModel.
 * The confirm button is enabled only while both boxes are checked. render shows a full-screen
 * loader during Loading. The ConsentGiven event swaps this screen for the game details, carrying a
 * copy of the game marked consented, and ConsentFailed shows a toast.
 */
package hu.jalbenex.core.ui.agency.consent

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentAgencyConsentBinding
import hu.jalbenex.core.databinding.LoadingFullScreenBinding
import hu.jalbenex.core.di.base.UIEvent

/**
 * Asks the member's consent to an agency game (both boxes checked); once given, the game's details
 * open in place of this screen.
 */
@AndroidEntryPoint
class AgencyConsentFragment :
    Hilt_AgencyConsentFragment<AgencyConsentViewState, FragmentAgencyConsentBinding>(::bindAgencyConsent) {

    override val viewModel: AgencyConsentViewModel by viewModels()

    /**
     * Re-read from the arguments on each access, and throws if the "data" parcel is absent.
     */
    private val data: AgencyConsentData
        get() = requireNotNull(requireArguments().getParcelable<AgencyConsentData>("data"))

    override fun getLayoutRes(): Int = R.layout.fragment_agency_consent

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // The checked flag is ignored and both boxes are read instead, so unchecking either one
        // disables the button.
        val updateButton = { _: Any, _: Boolean ->
            binding.confirmButton.isEnabled = binding.firstConsentCheckBox.isChecked && binding.secondConsentCheckBox.isChecked
        }
        binding.firstConsentCheckBox.setOnCheckedChangeListener(updateButton)
        binding.secondConsentCheckBox.setOnCheckedChangeListener(updateButton)
        // The listeners fire only on a change, so the button starts disabled until both boxes have
        // been ticked.
        binding.confirmButton.isEnabled = false
        binding.confirmButton.setOnClickListener { viewModel.giveConsent(data.agencyGame) }
    }

    override fun render(state: AgencyConsentViewState) {
        // The overlay shows only during Loading, so Ready hides it again after a failure.
        binding?.loadingScreen?.root?.visibility = if (state is Loading) View.VISIBLE else View.GONE
    }

    override fun onEvent(event: UIEvent) {
        when (event) {
            AgencyConsentViewModel.ConsentGiven -> {
                val game = data.agencyGame
                val navController = findNavController()
                // The consent screen is popped first, so back from the details does not return
                // here.
                navController.popBackStack()
                // The dashboard's action to the details (DashboardFragmentDirections.ActionDashboardToAgencyDetails).
                navController.navigate(R.integer.action_dashboard_to_agency_details,
                    bundleOf("agencyGame" to game.copy(agencyGame = game.agencyGame.copy(consented = true))))
            }
            // The view model has already returned to Ready, so the member can tap confirm again.
            AgencyConsentViewModel.ConsentFailed -> binding?.toast?.show(R.string.agency_game_error, null, null)
            else -> super.onEvent(event)
        }
    }
}

private fun bindAgencyConsent(view: View) = FragmentAgencyConsentBinding(
    view as FrameLayout,
    view.findViewById(R.id.firstConsentCheckBox),
    view.findViewById(R.id.firstConsentText),
    view.findViewById(R.id.secondConsentCheckBox),
    view.findViewById(R.id.secondConsentText),
    view.findViewById(R.id.firstConsentGroup),
    view.findViewById(R.id.toast),
    view.findViewById(R.id.secondConsentGroup),
    LoadingFullScreenBinding(view.findViewById(R.id.loadingScreen)),
    view.findViewById(R.id.confirmButton),
)
