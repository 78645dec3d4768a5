package app.di.factory

/**
 * Singleton [TokenRefreshResult].
 */
object DefaultSettings : TokenRefreshResult()
