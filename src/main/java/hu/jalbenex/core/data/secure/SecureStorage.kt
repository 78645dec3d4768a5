package hu.jalbenex.core.data.secure

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Storage for secret values. LanguageManager takes it as a dependency; no member of it is called.
 */
@Singleton
class SecureStorage @Inject constructor()
