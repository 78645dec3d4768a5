package com.evvorix.neodaysdk.classes

import java.util.Locale

data class NeoDayLocale(
    val languageCode: String,
    val regionCode: String,
) {

    /**
     * Returns a [Locale] tag string like "de_AT".
     * A language or region code that is not valid is replaced by the one of the default [Locale].
     */
    fun getLocaleTag(): String {
        // Valid means exactly two characters and not blank: "de" passes, "deu" and "  " fail.
        val hasValidLanguageCode = languageCode.isNotBlank() && languageCode.length == 2
        val hasValidRegionCode = regionCode.isNotBlank() && regionCode.length == 2
        // Each half falls back on its own: ("de", "") with default en_US gives "de_US".
        return when {
            (hasValidLanguageCode && hasValidRegionCode) -> "${languageCode}_$regionCode"
            (hasValidLanguageCode) -> "${languageCode}_${Locale.getDefault().country}"
            (hasValidRegionCode) -> "${Locale.getDefault().language}_$regionCode"
            else -> "${Locale.getDefault().language}_${Locale.getDefault().country}"
        }
    }

    companion object {}
}
