/*
 * Turns the deactivation view model's state and events into the screen. The button calls
 * deactivate. render shows the loading overlay and disables the button during Loading. onEvent
 * either restarts the app at SplashActivity or shows a toast. bindDeactivation builds the view
 * binding by hand from the inflated view's ids.
 */
package hu.jalbenex.core.ui.profile.deactivation

import android.content.Intent
import android.view.View
import android.os.Bundle
import android.widget.ScrollView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.controller.splash.SplashActivity
import hu.jalbenex.core.databinding.FragmentProfileDeactivationBinding
import hu.jalbenex.core.databinding.LoadingFullScreenBinding
import hu.jalbenex.core.di.base.UIEvent

/** Deactivate the account: what it means, and the button that does it. */
@AndroidEntryPoint
class ProfileDeactivationFragment :
    Hilt_ProfileDeactivationFragment<ProfileDeactivationViewState, FragmentProfileDeactivationBinding>(::bindDeactivation) {

    override val viewModel: ProfileDeactivationViewModel by viewModels()

    override fun getLayoutRes(): Int = R.layout.fragment_profile_deactivation

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is attached only when the binding exists. Otherwise the button stays
        // without one.
        binding?.button?.setOnClickListener { viewModel.deactivate() }
    }

    override fun render(state: ProfileDeactivationViewState) {
        val binding = binding ?: return
        binding.loadingOverlay.root.isVisible = state is Loading
        // Disabling the button while Loading keeps a second tap from starting another request.
        binding.button.isEnabled = state !is Loading
    }

    override fun onEvent(event: UIEvent) {
        when (event) {
            ProfileDeactivationViewModel.Deactivated -> {
                // NEW_TASK together with CLEAR_TASK clears the current task, so Back cannot return
                // to the signed-in screens. finish then also ends this activity.
                startActivity(
                    Intent(requireContext(), SplashActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK),
                )
                requireActivity().finish()
            }
            ProfileDeactivationViewModel.DeactivationFailed -> binding?.toast?.show(R.string.error_general, null, null)
            else -> super.onEvent(event)
        }
    }
}

/**
 * The root view must be a ScrollView, or the cast throws. The arguments follow the order of the
 * binding's constructor.
 */
private fun bindDeactivation(view: View) = FragmentProfileDeactivationBinding(
    view as ScrollView,
    view.findViewById(R.id.deactivationTitle),
    view.findViewById(R.id.deactivationText),
    view.findViewById(R.id.deactivationConsequences),
    view.findViewById(R.id.toast),
    LoadingFullScreenBinding(view.findViewById(R.id.loadingOverlay)),
    view.findViewById(R.id.deactivateButton),
)
