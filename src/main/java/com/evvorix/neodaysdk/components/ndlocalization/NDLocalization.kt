package com.evvorix.neodaysdk.components.ndlocalization

/**
 * The NeoDay SDK's own texts, by key (English).
 */
object NDLocalization {
    private val strings = mapOf(
        "codesubmission_error_code_invalid_text" to "This code is not valid.",
        "codesubmission_error_code_used_by_others_text" to "This code has already been used by someone else.",
        "codesubmission_error_code_used_by_self_text" to "You have already used this code.",
        "codesubmission_error_batch_text" to "Codes of this batch can't be used here.",
    )

    /** The text for [key]; the key itself when there is none. */
    fun localizedString(key: String): String = strings[key] ?: key
}
