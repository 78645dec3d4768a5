package hu.jalbenex.core.util

/**
 * The Marketing Cloud adapter lives in app.di.factory; the core imports it under this name.
 */
typealias MarketingCloudManager = app.di.factory.MarketingCloudManager
