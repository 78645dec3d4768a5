package hu.jalbenex.core.util

/**
 * The handler of notification taps and URLs lives in app.di.factory; the core imports it under
 * this name.
 */
typealias MarketingCloudIntentHandler = app.di.factory.NotificationUrlHandler
