/*
 * The outcome type returned by TokenRefreshManager.awaitTokenRefresh.
 */
package app.di.factory

sealed class TokenRefreshResult
