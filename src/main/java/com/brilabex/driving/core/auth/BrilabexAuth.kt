/*
 * Builds the auth library's Auth instance from LibSettings. It wires in the OkHttp-based client,
 * the encrypted storage and a listener that only logs sign-outs nobody requested. State changes
 * are ignored.
 */
package com.brilabex.driving.core.auth

import android.content.Context
import authlib.Auth
import authlib.AuthConfig
import authlib.AuthImpl
import authlib.AuthStorage
import authlib.HttpClient
import authlib.SignInStateListener
import com.brilabex.driving.LibSettings
import com.brilabex.driving.core.common.Logger
import com.brilabex.lib.auth.ErrorCode
import com.brilabex.lib.auth.SignInState

object BrilabexAuth {

    /**
     * create() takes the URL from libSettings.authUrl, not from this constant.
     */
    const val AUTH_DEFAULT_URL = "https://auth.drivingsdk.example/"

    fun create(context: Context, libSettings: LibSettings): Auth {
        val httpClient: HttpClient = AuthHttpImpl()
        val authStorage: AuthStorage = AuthStorageImpl(context)
        val signInStateListener: SignInStateListener = object : SignInStateListener {
            override fun onStateChanged(newState: SignInState) {
                // No interest.
            }

            override fun onSignedOutWithoutRequest(error: ErrorCode, errorMessage: String) {
                Logger.logD("Auth -> onSignedOutWithoutRequest. code:$error message:$errorMessage")
            }
        }
        // AuthConfig takes its arguments by position, in the order URL, app ID, client ID, device
        // ID.
        val config = AuthConfig(
            libSettings.authUrl,
            libSettings.appId,
            libSettings.clientId,
            libSettings.deviceId
        )
        // The last two arguments are empty lambdas.
        return AuthImpl(
            config, signInStateListener, httpClient, authStorage,
            {}, {}
        )
    }

}
