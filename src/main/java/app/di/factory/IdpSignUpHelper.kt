package app.di.factory

import android.content.Intent
import com.facebook.AccessToken
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import hu.jalbenex.core.data.network.model.auth.Idp
import hu.jalbenex.core.data.network.model.auth.IdpSignUpInDto

/**
 * Helper class to interact with standard IDPs
 */
class IdpSignUpHelper internal constructor(
        internal val idpHelper: IdpHelper,
        private val languageManager: LanguageManager) {

    /**
     * Generates [IdpSignUpInDto] if the user is signed in with Facebook.
     */
    fun buildFacebookSignUp(): IdpSignUpInDto? {
        // Null when there is no current Facebook access token, so no sign-up is built.
        val token = AccessToken.getCurrentAccessToken()?.token
        return token?.let { IdpSignUpInDto(Idp.FACEBOOK, languageManager.getLanguageCode(), token, null, null) }
    }

    /**
     * Generates [IdpSignUpInDto] from Google Sign In's Activity result intent if it was successful.
     */
    fun buildGoogleSignUp(data: Intent?): IdpSignUpInDto? {
        // A null intent gives null. A null idToken also gives null.
        return data?.let {
            val account = GoogleSignIn.getSignedInAccountFromIntent(data).result as GoogleSignInAccount
            account.idToken?.let { token ->
                IdpSignUpInDto(Idp.GOOGLE, languageManager.getLanguageCode(), token, null, null)
            }
        }
    }
}
