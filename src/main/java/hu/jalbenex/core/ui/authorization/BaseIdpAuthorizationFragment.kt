package hu.jalbenex.core.ui.authorization

import android.app.Activity
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import app.di.factory.IdpSignUpHelper
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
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

    private val facebookCallbacks: CallbackManager = CallbackManager.Factory.create()

    /** Opens Facebook's log-in; its access token comes back as a sign-up/in for the backend. */
    fun signInWithFacebook() {
        val loginManager = LoginManager.getInstance()
        loginManager.registerCallback(facebookCallbacks, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                idpSignUpHelper?.buildFacebookSignUp()?.let { onIdpSignUp(it) }
            }

            override fun onCancel() = Unit

            override fun onError(error: FacebookException) = Unit
        })
        loginManager.logIn(requireActivity(), facebookCallbacks, listOf("email", "public_profile"))
    }

    /** Opens Google's sign-in for the app's client id. */
    fun signInWithGoogle() {
        googleSignIn.launch(createGoogleSignInClient(requireContext()).signInIntent)
    }
}
