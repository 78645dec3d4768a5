package app.di.factory

/**
 * Single process-wide TokenRefreshState; every user shares its state.
 */
object InstanceHolder : TokenRefreshState()
