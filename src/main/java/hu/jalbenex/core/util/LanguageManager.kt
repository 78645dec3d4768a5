package hu.jalbenex.core.util

/**
 * The language manager lives in app.di.factory; the core imports it under this name.
 */
typealias LanguageManager = app.di.factory.LanguageManager
