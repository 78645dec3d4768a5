/*
 * Sealed choice between a default setup with a configurable auth URL and a caller-supplied auth
 * client instance.
 */
package com.brilabex.driving

import authlib.Auth as AuthClient

sealed class BrilabexAuthConfig {

    class Default(val authUrl: String = "https://auth.example/") : BrilabexAuthConfig()
    class UseExternalAuth(val brilabexAuth: AuthClient) : BrilabexAuthConfig()
}
