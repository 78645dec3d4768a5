package hu.jalbenex.core.extensions

import android.content.Context
import hu.jalbenex.core.CoreApplication
import hu.jalbenex.core.util.LanguageManager

/** The app's language manager, reached from any of its contexts. */
fun Context.getLanguageManager(): LanguageManager = (applicationContext as CoreApplication).languageManager
