/*
 * The values posted to TokenRefreshStateLiveData during a token refresh.
 */
package app.di.factory

sealed class TokenRefreshState
