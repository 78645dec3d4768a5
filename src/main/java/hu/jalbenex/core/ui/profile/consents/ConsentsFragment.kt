/*
 * Screen with one switch per consent type, driven by ConsentsViewModel. render hides every switch
 * until the state is Ready, then sets each switch from the state's map. A user's change goes to
 * the view model, which calls the backend and emits a new Ready state. A failed call emits
 * ConsentError instead, and the screen redraws from the last state and shows a toast.
 */
package hu.jalbenex.core.ui.profile.consents

import android.view.View
import android.widget.ScrollView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.google.android.material.switchmaterial.SwitchMaterial
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.customer.ConsentType
import hu.jalbenex.core.databinding.FragmentConsentsBinding
import hu.jalbenex.core.di.base.UIEvent

/** Manage consents, opened from the profile menu: a switch per consent. */
@AndroidEntryPoint
class ConsentsFragment : Hilt_ConsentsFragment<ConsentsViewState, FragmentConsentsBinding>(::bindConsents) {

    override val viewModel: ConsentsViewModel by viewModels()

    override fun getLayoutRes(): Int = R.layout.fragment_consents

    override fun render(state: ConsentsViewState) {
        val binding = binding ?: return
        // Only these three types get a switch. Any other ConsentType in the state's map is not
        // shown.
        val switches = mapOf(
            ConsentType.GENERAL_OFFERS_CONSENT to binding.generalOffersSwitch,
            ConsentType.PERSONAL_OFFERS_CONSENT to binding.personalOffersSwitch,
            ConsentType.PARTNER_OFFERS_CONSENT to binding.partnerOffersSwitch,
        )
        switches.values.forEach { it.isVisible = state is Ready }
        if (state is Ready) {
            // Comparing with true shows a type missing from the map as off.
            switches.forEach { (type, switch) -> show(switch, type, state.consents[type] == true) }
        }
    }

    /** Shows the consent's value; only a change made by the user reaches the view model. */
    private fun show(switch: SwitchMaterial, type: ConsentType, given: Boolean) {
        // The listener is removed before isChecked is set, so a value set in code never calls
        // setConsent. Otherwise every render would send the shown value back to the backend, and
        // its answer would render again.
        switch.setOnCheckedChangeListener(null)
        switch.isChecked = given
        switch.setOnCheckedChangeListener { _, isChecked -> viewModel.setConsent(type, isChecked) }
    }

    override fun onEvent(event: UIEvent) {
        when (event) {
            // Also reached when the first load fails. In that case the state is still Loading, so
            // this redraw keeps every switch hidden.
            ConsentsViewModel.ConsentError -> {
                // The switches show the consents as last kept, not a change that failed.
                render(viewModel.currentState())
                // The toast comes after the redraw, so it appears over switches that already show
                // the kept values.
                binding?.toast?.show(R.string.error_general, null, null)
            }
            else -> super.onEvent(event)
        }
    }
}

/**
 * Builds the binding by hand. The cast throws if the layout's root is not a ScrollView.
 */
private fun bindConsents(view: View) = FragmentConsentsBinding(
    view as ScrollView,
    view.findViewById(R.id.generalOffersSwitch),
    view.findViewById(R.id.personalOffersSwitch),
    view.findViewById(R.id.partnerOffersSwitch),
    view.findViewById(R.id.toast),
)
