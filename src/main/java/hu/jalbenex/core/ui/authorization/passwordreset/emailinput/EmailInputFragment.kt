/*
 * Collects the e-mail address for a password reset, checks only that it contains '@', and asks the
 * view model to send the verification code. While the state is Loading, a full-screen overlay
 * covers the form and the button is disabled. On VerificationCodeSent the screen moves to the
 * new-password step with the trimmed address, and on Error it shows a general toast.
 */
package hu.jalbenex.core.ui.authorization.passwordreset.emailinput

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentEmailInputBinding
import hu.jalbenex.core.databinding.LoadingFullScreenBinding
import hu.jalbenex.core.di.base.UIEvent

/** Forgotten password, step one: the e-mail address the reset code is sent to. */
@AndroidEntryPoint
class EmailInputFragment :
    Hilt_EmailInputFragment<EmailInputViewState, FragmentEmailInputBinding>(::bindEmailInput) {

    override val viewModel: EmailInputViewModel by viewModels()

    private val navArgs: EmailInputFragmentArgs by navArgs()

    override fun getLayoutRes(): Int = R.layout.fragment_email_input

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // Prefills from the navigation argument only on first creation, so after a restore the
        // text the user typed is kept.
        if (savedInstanceState == null) {
            navArgs.emailAddress?.let { binding.editText.setText(it) }
        }
        binding.button.setOnClickListener {
            val email = binding.editText.text.toString().trim()
            if (email.contains('@')) {
                viewModel.sendVerificationCode(email)
            } else {
                binding.toast.show(R.string.registration_error_email, null, null)
            }
        }
    }

    override fun render(state: EmailInputViewState) {
        val binding = binding ?: return
        binding.loadingFullScreen.root.visibility = if (state is Loading) View.VISIBLE else View.GONE
        binding.button.isEnabled = state !is Loading
    }

    override fun onEvent(event: UIEvent) {
        when (event) {
            // The address passed on is read from the field again when the event arrives, trimmed
            // the same way as when it was sent.
            EmailInputViewModel.VerificationCodeSent -> findNavController().navigate(
                EmailInputFragmentDirections.NavigateToNewPassword(binding?.editText?.text.toString().trim())
            )
            EmailInputViewModel.Error -> binding?.toast?.show(R.string.error_general, null, null)
            else -> super.onEvent(event)
        }
    }
}

/**
 * Arguments follow the binding constructor's parameter order; the root view must be a
 * ConstraintLayout or the cast throws.
 */
private fun bindEmailInput(view: View) = FragmentEmailInputBinding(
    view as ConstraintLayout,
    view.findViewById(R.id.remoteText),
    view.findViewById(R.id.editText),
    view.findViewById(R.id.button),
    view.findViewById(R.id.toast),
    LoadingFullScreenBinding(view.findViewById<FrameLayout>(R.id.loadingScreen)),
)
