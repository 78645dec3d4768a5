package hu.jalbenex.core.util.password

import kotlin.text.Regex

/**
 * password should be between 8 characters and 16 characters
 * password should contain at-least 3 character from the following (uppercase, lowercase, digit, symbols)
 */

fun isValidPassword(password: CharSequence?): Boolean {

    if (password == null) {
        return false
    }

    // Dot skips line breaks, so any password containing one fails; length counts UTF-16 chars.
    if (!Regex("^.{8,16}$").containsMatchIn(password)) {
        return false
    }

    var count = 0
    if (Regex(".*[a-z].*").containsMatchIn(password)) {
        count++
    }
    if (Regex(".*[A-Z].*").containsMatchIn(password)) {
        count++
    }
    if (Regex(".*[0-9].*").containsMatchIn(password)) {
        count++
    }
    if (Regex(".*[!@#\$%^&*()\\-=_+\\[\\]{};':\",./<>?\\\\|].*").containsMatchIn(password)) {
        count++
    }

    // Any three of four classes suffice, e.g. "abcdEF12" passes without a symbol.
    return count >= 3
}
