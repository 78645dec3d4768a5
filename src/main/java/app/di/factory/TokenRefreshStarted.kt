package app.di.factory

/**
 * Posted once when the first refresh request failed and retrying begins.
 */
object TokenRefreshStarted : TokenRefreshState()
