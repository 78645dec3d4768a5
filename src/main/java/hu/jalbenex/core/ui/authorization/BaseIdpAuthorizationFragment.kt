package hu.jalbenex.core.ui.authorization

import android.app.Activity
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import app.di.factory.IdpSignUpHelper
import hu.jalbenex.core.data.network.model.auth.IdpSignUpInDto
import hu.jalbenex.core.di.base.CoreViewState
import hu.jalbenex.core.ui.common.viewbinding.VBCoreFragment

/**
 * Base of the screens that also sign in with an identity provider (Google, Facebook): it runs the
 * provider's sign-in and hands its sign-up/in to [onIdpSignUp].
 */
abstract class BaseIdpAuthorizationFragment<VS : CoreViewState, VB : ViewBinding>(
    bindingMethod: (View) -> VB
) : VBCoreFragment<VS, VB>(bindingMethod) {

    /** Builds the sign-up/in from the provider's answer; a screen that offers a provider sets it. */
    open val idpSignUpHelper: IdpSignUpHelper? get() = null

    /** Sends the provider's sign-up/in to the backend. */
    open fun onIdpSignUp(signUpInDto: IdpSignUpInDto) = Unit

    private val googleSignIn = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            idpSignUpHelper?.buildGoogleSignUp(result.data)?.let { onIdpSignUp(it) }
        }
    }

    /** Opens Google's sign-in for the app's client id. */
    fun signInWithGoogle() {
        googleSignIn.launch(createGoogleSignInClient(requireContext()).signInIntent)
    }
}
