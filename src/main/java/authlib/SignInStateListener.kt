/*
 * Told of each sign-in state change, and of a sign-out after a rejected refresh.
 */
package authlib

import com.brilabex.lib.auth.ErrorCode
import com.brilabex.lib.auth.SignInState

interface SignInStateListener {
    fun onStateChanged(newState: SignInState)
    fun onSignedOutWithoutRequest(error: ErrorCode, errorMessage: String)
}
