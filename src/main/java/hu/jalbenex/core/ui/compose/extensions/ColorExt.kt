package hu.jalbenex.core.ui.compose.extensions

import androidx.compose.ui.graphics.Color

/**
 * Parses [s] with android.graphics.Color.parseColor, adding a leading '#' when missing.
 * Returns null for a null or empty string or when the value cannot be parsed.
 */
fun Color.Companion.parseColorOrNull(s: String?): Color? =
    if (s.isNullOrEmpty()) null
    else try {
        // "ff0000" becomes "#ff0000" before parsing.
        Color(android.graphics.Color.parseColor(if (!s.startsWith('#')) "#$s" else s))
    } catch (e: RuntimeException) {
        // parseColor throws IllegalArgumentException on an unknown format.
        null
    }
