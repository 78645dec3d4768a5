/*
 * The three stages of signing in, from signed out to signed in.
 */
package com.brilabex.lib.auth

enum class SignInState {
    SignedOut,
    SigningIn,
    SignedIn
}
