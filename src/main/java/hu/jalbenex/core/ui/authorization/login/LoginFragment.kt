/*
 * Login screen that forwards e-mail credentials to LoginViewModel.login and identity-provider
 * sign-ins through the base class's hooks. The base calls onIdpSignUp with the DTO built by
 * idpSignUpHelper. The view model answers with events that this screen turns into an inline error
 * message or navigation to location permission, the error screen, registration or the
 * unverified-e-mail screen.
 */
package hu.jalbenex.core.ui.authorization.login

import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.di.factory.IdpSignUpHelper
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.auth.IdpSignUpInDto
import hu.jalbenex.core.databinding.FragmentLoginBinding
import hu.jalbenex.core.di.base.UIEvent

/**
 * Log in with e-mail and password, or with Google or Facebook; on success the sign-in goes on to the
 * location-permission step.
 */
@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment<LoginViewState, FragmentLoginBinding>(::bindLogin) {

    override val viewModel: LoginViewModel by viewModels()

    override fun getLayoutRes(): Int = R.layout.fragment_login

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.loginButton.setOnClickListener {
            // The previous error is hidden before each attempt so a stale message does not stay up
            // while the new one runs.
            binding.errorText.visibility = View.GONE
            // The view model rejects a blank e-mail or empty password with ShowError itself.
            viewModel.login(binding.emailInput.text.toString(), binding.passwordInput.text.toString())
        }
        view.findViewById<View>(R.id.forgotPasswordText).setOnClickListener {
            findNavController().navigate(
                LoginFragmentDirections.actionLoginFragmentToEmailInput(binding.emailInput.text.toString().trim().ifEmpty { null })
            )
        }
        // Both provider flows run in BaseIdpAuthorizationFragment and come back through
        // onIdpSignUp.
        view.findViewById<View>(R.id.googleButton).setOnClickListener { signInWithGoogle() }
        view.findViewById<View>(R.id.facebookButton).setOnClickListener { signInWithFacebook() }
    }

    /**
     * Gives the base the helper that turns the provider's answer into an IdpSignUpInDto.
     */
    override val idpSignUpHelper: IdpSignUpHelper get() = viewModel.idpSignUpHelper

    override fun onIdpSignUp(signUpInDto: IdpSignUpInDto) = viewModel.signUpIn(signUpInDto)

    override fun render(state: LoginViewState) {
        // Disabled during Loading, so a request in flight cannot be submitted twice.
        binding?.loginButton?.isEnabled = state !is Loading
    }

    override fun onEvent(event: UIEvent) {
        when (event) {
            is LoginViewModel.ShowError -> binding?.errorText?.apply {
                setText(event.messageRes)
                visibility = View.VISIBLE
            }
            // A successful sign-in continues to the location-permission step.
            LoginViewModel.SignedIn -> findNavController().navigate(
                LoginFragmentDirections.actionLoginFragmentToLocationPermissionFragment()
            )
            is LoginViewModel.OpenError -> findNavController().navigate(
                LoginFragmentDirections.actionLoginToError(event.errorType)
            )
            is LoginViewModel.Register -> findNavController().navigate(
                LoginFragmentDirections.actionLoginToRegister(event.registrationMode)
            )
            is LoginViewModel.OpenUnverified -> findNavController().navigate(
                R.id.action_login_to_unverified, bundleOf("email" to event.email)
            )
            else -> super.onEvent(event)
        }
    }
}

/**
 * Ids are passed in the binding constructor's order, and the root must be a ScrollView.
 */
private fun bindLogin(view: View) = FragmentLoginBinding(
    view as ScrollView,
    view.findViewById(R.id.emailInput),
    view.findViewById(R.id.passwordInput),
    view.findViewById(R.id.errorText),
    view.findViewById(R.id.loginButton),
)
