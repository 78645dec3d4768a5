package app.di.factory

/**
 * Returned when there was no token to refresh or the server answered 401: the stored token is
 * cleared and the session is over.
 */
internal object TokenRefreshSuccess : TokenRefreshResult()
