/*
 * Shows three consent check boxes, hiding the group view unless the partner-offers feature is on,
 * and one button press sends all three ticked states to the view model. The view model answers
 * through render, which shows the loading overlay and disables the button while the state is
 * Loading. It also answers through onEvent, which goes to the location-permission step on success
 * or shows the general error toast on failure.
 */
package hu.jalbenex.core.ui.consent

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.customer.Feature
import hu.jalbenex.core.databinding.FragmentPromotionsBinding
import hu.jalbenex.core.databinding.LoadingFullScreenBinding
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.extensions.isFeatureEnabled

/**
 * The marketing consents during sign-up: general offers, personal offers and (where the market has
 * them) partner offers; saved on the backend, then the sign-up goes on to the location step.
 */
@AndroidEntryPoint
internal class PromotionsFragment :
    Hilt_PromotionsFragment<PromotionsViewState, FragmentPromotionsBinding>(::bindPromotions) {

    override val viewModel: PromotionsViewModel by viewModels()

    override fun getLayoutRes(): Int = R.layout.fragment_promotions

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is null when no view is bound, and then no listeners are set.
        val binding = binding ?: return
        binding.group.visibility =
            if (requireContext().isFeatureEnabled(Feature.PARTNER_OFFERS)) View.VISIBLE else View.GONE
        // The third box's state is sent even when its group is hidden.
        binding.button.setOnClickListener {
            viewModel.updateConsents(
                binding.firstCheckBox.isChecked,
                binding.secondCheckBox.isChecked,
                binding.thirdCheckBox.isChecked,
            )
        }
    }

    override fun render(state: PromotionsViewState) {
        val binding = binding ?: return
        binding.loadingOverlay.root.visibility = if (state is Loading) View.VISIBLE else View.GONE
        // Disabling the button while Loading stops a second update from being sent before the
        // first finishes.
        binding.button.isEnabled = state !is Loading
    }

    override fun onEvent(event: UIEvent) {
        when (event) {
            PromotionsViewModel.ConsentUpdateSuccessful -> findNavController().navigate(
                PromotionsFragmentDirections.navigateToLocationPermissionFragment(isSignUp = true)
            )
            PromotionsViewModel.ConsentUpdateFailed -> binding?.toast?.show(R.string.error_general, null, null)
            else -> super.onEvent(event)
        }
    }
}

/**
 * Builds the binding from the inflated view. The root must be a FrameLayout or the cast throws,
 * and each view is passed in the binding constructor's parameter order.
 */
private fun bindPromotions(view: View) = FragmentPromotionsBinding(
    view as FrameLayout,
    view.findViewById(R.id.firstCheckBox),
    view.findViewById(R.id.secondCheckBox),
    view.findViewById(R.id.thirdCheckBox),
    view.findViewById(R.id.text),
    view.findViewById(R.id.toast),
    LoadingFullScreenBinding(view.findViewById<FrameLayout>(R.id.loadingScreen)),
    view.findViewById(R.id.button),
    view.findViewById(R.id.group),
)
