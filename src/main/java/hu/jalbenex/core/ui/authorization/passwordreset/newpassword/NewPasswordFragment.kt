/*
 * Second reset step: shows which address the code went to, checks the code and the new password
 * typed twice, and asks the view model to reset the password for the address from the navigation
 * arguments. The Loading state covers the form and disables the button. A successful reset pops
 * back to the login screen, while a rejected code and a public key failure each show their own
 * toast.
 */
package hu.jalbenex.core.ui.authorization.passwordreset.newpassword

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentNewPasswordBinding
import hu.jalbenex.core.databinding.LoadingFullScreenBinding
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.util.password.isValidPassword

/**
 * Forgotten password, step two: the code from the e-mail and the new password twice; on success the
 * user is back on the login screen.
 */
@AndroidEntryPoint
class NewPasswordFragment :
    Hilt_NewPasswordFragment<NewPasswordViewState, FragmentNewPasswordBinding>(::bindNewPassword) {

    override val viewModel: NewPasswordViewModel by viewModels()

    private val navArgs: NewPasswordFragmentArgs by navArgs()

    override fun getLayoutRes(): Int = R.layout.fragment_new_password

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // The description string is formatted with the e-mail address handed over by the first
        // step.
        binding.remoteText.text = getString(R.string.new_password_description, navArgs.emailAddress)
        binding.button.setOnClickListener {
            val code = binding.editTextFirst.text.toString().trim()
            // The password is not trimmed, so leading or trailing spaces are part of it and of the
            // comparison with the repeated field.
            val password = binding.editTextSecond.text.toString()
            // Checks run in order and the first failure wins: an empty code reports the code error
            // even when the passwords also differ.
            val error = when {
                code.isEmpty() -> R.string.new_password_error_code
                !isValidPassword(password) -> R.string.registration_error_password
                password != binding.editTextThird.text.toString() -> R.string.new_password_error_mismatch
                else -> null
            }
            if (error != null) {
                binding.toast.show(error, null, null)
            } else {
                // Only reached when all three checks pass; the code goes trimmed, the password as
                // typed.
                viewModel.resetPassword(password, navArgs.emailAddress, code)
            }
        }
    }

    override fun render(state: NewPasswordViewState) {
        val binding = binding ?: return
        binding.loadingFullScreen.root.visibility = if (state is Loading) View.VISIBLE else View.GONE
        binding.button.isEnabled = state !is Loading
    }

    override fun onEvent(event: UIEvent) {
        when (event) {
            // Pops every destination above the login screen and keeps login itself (inclusive is
            // false), so the reset screens leave the stack.
            NewPasswordViewModel.PasswordResetSuccess -> findNavController().popBackStack(R.id.loginFragment, false)
            // A reset error is reported to the user as a wrong code.
            NewPasswordViewModel.PasswordResetError -> binding?.toast?.show(R.string.new_password_error_code, null, null)
            NewPasswordViewModel.PublicKeyError -> binding?.toast?.show(R.string.error_general, null, null)
            else -> super.onEvent(event)
        }
    }
}

/**
 * Views are passed in the binding constructor's parameter order, not screen order.
 */
private fun bindNewPassword(view: View) = FragmentNewPasswordBinding(
    view as ConstraintLayout,
    view.findViewById(R.id.editTextFirst),
    view.findViewById(R.id.toast),
    LoadingFullScreenBinding(view.findViewById<FrameLayout>(R.id.loadingScreen)),
    view.findViewById(R.id.button),
    view.findViewById(R.id.editTextSecond),
    view.findViewById(R.id.remoteText),
    view.findViewById(R.id.editTextThird),
)
