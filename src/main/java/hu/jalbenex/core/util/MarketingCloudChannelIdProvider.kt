package hu.jalbenex.core.util

/**
 * The notification channel provider lives in app.di.factory; the core imports it under this name.
 */
typealias MarketingCloudChannelIdProvider = app.di.factory.DefaultChannelIdProvider
