/*
 * The result used when every refresh attempt has failed without a 401.
 */
package app.di.factory

internal object TokenRefreshFailure : TokenRefreshResult()
