/*
 * Landing screen offering login or registration. Login navigates directly, while registration is
 * handled by AuthorizationClickListener. render always hides the loader, because AuthorizationIdle
 * is the only state.
 */
package hu.jalbenex.core.ui.authorization

import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.ui.listeners.AuthorizationClickListener
import android.widget.FrameLayout
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentAuthorizationBinding
import hu.jalbenex.core.databinding.LoadingFullScreenBinding

/**
 * The sign-in landing after the onboarding intro: log in with an existing account, or register.
 */
@AndroidEntryPoint
class AuthorizationFragment :
    Hilt_AuthorizationFragment<AuthorizationViewState, FragmentAuthorizationBinding>(::bindAuthorization) {

    override val viewModel: AuthorizationViewModel by viewModels()

    override fun getLayoutRes(): Int = R.layout.fragment_authorization

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.loginButton).setOnClickListener {
            findNavController().navigate(R.id.action_authorization_to_login)
        }
        // The registration flow is handed to AuthorizationClickListener rather than a fixed
        // navigation action.
        view.findViewById<View>(R.id.registerButton).setOnClickListener(AuthorizationClickListener(this))
    }

    override fun render(state: AuthorizationViewState) {
        // Hidden unconditionally, because no state of this screen ever needs the loader.
        binding?.loadingScreen?.root?.visibility = View.GONE
    }
}

/**
 * Ids are passed in the binding constructor's order, and the root must be a ConstraintLayout.
 */
private fun bindAuthorization(view: View) = FragmentAuthorizationBinding(
    view as ConstraintLayout,
    LoadingFullScreenBinding(view.findViewById<FrameLayout>(R.id.loadingScreen)),
    view.findViewById(R.id.formLayout),
    view.findViewById(R.id.buttonLayout),
    view.findViewById(R.id.footerLayout),
    view.findViewById<ScrollView>(R.id.contentScroll),
)
