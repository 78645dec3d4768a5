package hu.jalbenex.core.util

/**
 * The biometric prompt helper lives in app.di.factory; the core imports it under this name.
 */
typealias BiometricAuthenticationHelper = app.di.factory.BiometricPromptHelper
