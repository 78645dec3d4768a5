/*
 * Shows the address passed in the "email" argument, asks the view model to resend the verification
 * mail, and goes back on the back button. render disables resend while the state is
 * UnverifiedLoading and shows the sent note only in UnverifiedIdle with sent set. A ResendFailed
 * event shows a general error toast.
 */
package hu.jalbenex.core.ui.unverified

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentUnverifiedBinding
import hu.jalbenex.core.di.base.UIEvent

/**
 * The account's e-mail address is not verified yet: the user can have the verification e-mail sent
 * again, then go back to log in.
 */
@AndroidEntryPoint
class UnverifiedFragment : Hilt_UnverifiedFragment<UnverifiedViewState, FragmentUnverifiedBinding>(::bindUnverified) {

    override val viewModel: UnverifiedViewModel by viewModels()

    /**
     * Read from the arguments on each access; a missing argument gives an empty string rather than
     * null.
     */
    private val email: String get() = requireArguments().getString("email").orEmpty()

    override fun getLayoutRes(): Int = R.layout.fragment_unverified

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.descriptionText.text = getString(R.string.unverified_description, email)
        binding.resendButton.setOnClickListener { viewModel.resend(email) }
        // Pops this screen off the back stack.
        binding.backButton.setOnClickListener { findNavController().popBackStack() }
    }

    override fun render(state: UnverifiedViewState) {
        val binding = binding ?: return
        binding.resendButton.isEnabled = state !is UnverifiedLoading
        // The sent note shows only after a resend has succeeded, as the view model reports it
        // through sent.
        binding.sentText.visibility = if (state is UnverifiedIdle && state.sent) View.VISIBLE else View.GONE
    }

    override fun onEvent(event: UIEvent) {
        when (event) {
            UnverifiedViewModel.ResendFailed -> binding?.toast?.show(R.string.error_general, null, null)
            else -> super.onEvent(event)
        }
    }
}

/**
 * The root view must be a LinearLayout, and the arguments follow the binding's parameter order.
 */
private fun bindUnverified(view: View) = FragmentUnverifiedBinding(
    view as LinearLayout,
    view.findViewById(R.id.descriptionText),
    view.findViewById(R.id.sentText),
    view.findViewById(R.id.resendButton),
    view.findViewById(R.id.backButton),
    view.findViewById(R.id.toast),
)
