/*
 * Hosts the consent form: the checkbox enables the submit button, and the button asks the view
 * model to send. render shows the loading overlay while sending. onEvent closes the screen on
 * success or shows an error toast on failure.
 */
package hu.jalbenex.core.ui.rewards.personalizedconsent

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentRewardsPersonalizedConsentBinding
import hu.jalbenex.core.databinding.LoadingFullScreenBinding
import hu.jalbenex.core.di.base.UIEvent

/**
 * The personalised-offers consent, opened from the challenges tab's card: the member ticks the
 * consent and sends it; the button stays off until the box is ticked.
 */
@AndroidEntryPoint
class RewardsPersonalizedConsentFragment :
    Hilt_RewardsPersonalizedConsentFragment<PersonalizedConsentViewState, FragmentRewardsPersonalizedConsentBinding>(::bindPersonalizedConsent) {

    override val viewModel: PersonalizedConsentViewModel by viewModels()

    override fun getLayoutRes(): Int = R.layout.fragment_rewards_personalized_consent

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // Syncs the button with the checkbox's current state first, since a restored view may
        // already be ticked and the listener fires only on later changes.
        binding.submitButton.isEnabled = binding.consentCheckBox.isChecked
        binding.consentCheckBox.setOnCheckedChangeListener { _, checked -> binding.submitButton.isEnabled = checked }
        binding.submitButton.setOnClickListener { viewModel.submit() }
    }

    override fun render(state: PersonalizedConsentViewState) {
        binding?.loading?.root?.isVisible = state is PersonalizedConsentSending
    }

    override fun onEvent(event: UIEvent) {
        when (event) {
            PersonalizedConsentViewModel.ConsentGiven -> findNavController().popBackStack()
            // The screen stays open, so the member can send again.
            PersonalizedConsentViewModel.ConsentFailed -> binding?.toast?.show(R.string.error_general, null, null)
            else -> super.onEvent(event)
        }
    }
}

/**
 * The root view must be a ConstraintLayout or the cast throws; the loading overlay's binding is
 * built around the view with id loadingFullScreen.
 */
private fun bindPersonalizedConsent(view: View) = FragmentRewardsPersonalizedConsentBinding(
    view as androidx.constraintlayout.widget.ConstraintLayout,
    view.findViewById(R.id.consentCheckBox), view.findViewById(R.id.submitButton), view.findViewById(R.id.toast),
    LoadingFullScreenBinding(view.findViewById<FrameLayout>(R.id.loadingFullScreen)),
)
