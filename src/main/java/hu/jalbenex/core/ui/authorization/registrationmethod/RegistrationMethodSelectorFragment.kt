/*
 * Offers three ways to register and one way to log in, and reacts to the identity-provider sign-up
 * that its view model runs. The e-mail button opens the registration form in Email mode. The
 * provider buttons start the inherited sign-in calls, whose result arrives through onIdpSignUp and
 * goes to the view model. A full-screen overlay shows while the view model is loading, and its
 * events lead to the location permission screen, the registration form in Social mode, or an error
 * toast.
 */
package hu.jalbenex.core.ui.authorization.registrationmethod

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.di.factory.IdpSignUpHelper
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.auth.IdpSignUpInDto
import hu.jalbenex.core.databinding.FragmentRegistrationMethodSelectorBinding
import hu.jalbenex.core.databinding.LoadingFullScreenBinding
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.ui.authorization.registration.Email

/**
 * Choose how to register: with Google, with Facebook, or with e-mail and password; or log in with an
 * existing account instead.
 */
@AndroidEntryPoint
class RegistrationMethodSelectorFragment :
    Hilt_RegistrationMethodSelectorFragment<RegistrationMethodSelectorViewState, FragmentRegistrationMethodSelectorBinding>(
        ::bindRegistrationMethodSelector
    ) {

    override val viewModel: RegistrationMethodSelectorViewModel by viewModels()

    override fun getLayoutRes(): Int = R.layout.fragment_registration_method_selector

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.firstButton.setOnClickListener { signInWithGoogle() }
        binding.secondButton.setOnClickListener { signInWithFacebook() }
        binding.thirdButton.setOnClickListener {
            // The Email mode travels under the registrationMode key that the registration screen
            // reads back.
            findNavController().navigate(
                R.id.action_registrationMethodSelector_to_registration, bundleOf("registrationMode" to Email)
            )
        }
        binding.fourthButton.setOnClickListener {
            findNavController().navigate(R.id.action_registrationMethodSelector_to_login)
        }
    }

    /**
     * The helper is taken from the view model on each access rather than kept in the fragment.
     */
    override val idpSignUpHelper: IdpSignUpHelper get() = viewModel.idpSignUpHelper

    /**
     * Hands a provider's sign-up result to the view model, which sets the loading state and calls
     * the backend.
     */
    override fun onIdpSignUp(signUpInDto: IdpSignUpInDto) = viewModel.signUpIn(signUpInDto)

    override fun render(state: RegistrationMethodSelectorViewState) {
        binding?.loadingBinding?.root?.visibility = if (state is MethodSelectorLoading) View.VISIBLE else View.GONE
    }

    /**
     * Register carries a Social mode, so the registration form opens with the provider's data
     * under the same registrationMode key.
     */
    override fun onEvent(event: UIEvent) {
        when (event) {
            // A known user has signed in and goes on to the location permission screen with
            // isSignUp set to false.
            RegistrationMethodSelectorViewModel.SignedIn -> findNavController().navigate(
                R.id.action_registrationMethodSelector_to_locationPermission, bundleOf("isSignUp" to false)
            )
            is RegistrationMethodSelectorViewModel.Register -> findNavController().navigate(
                R.id.action_registrationMethodSelector_to_registration, bundleOf("registrationMode" to event.registrationMode)
            )
            RegistrationMethodSelectorViewModel.SignUpFailed -> binding?.toast?.show(R.string.error_general, null, null)
            else -> super.onEvent(event)
        }
    }
}

/**
 * Argument order follows the binding constructor; the root must be a ConstraintLayout.
 */
private fun bindRegistrationMethodSelector(view: View) = FragmentRegistrationMethodSelectorBinding(
    view as ConstraintLayout,
    view.findViewById(R.id.titleText),
    view.findViewById(R.id.firstButton),
    view.findViewById(R.id.subtitleText),
    view.findViewById(R.id.secondButton),
    view.findViewById(R.id.toast),
    view.findViewById(R.id.thirdButton),
    LoadingFullScreenBinding(view.findViewById<FrameLayout>(R.id.loadingScreen)),
    view.findViewById(R.id.fourthButton),
)
