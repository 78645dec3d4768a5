package app.di.factory

import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.WorkerThread
import androidx.core.content.edit
import hu.jalbenex.core.R
import hu.jalbenex.core.data.secure.SecureStorage
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.util.Locale
import timber.log.Timber

/**
 * Manages user interface language and regional settings.
 */
class LanguageManager internal constructor(
        private val context: Context,
        val secureStorage: SecureStorage
) {
    
    val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(PREFERENCES_KEY, Context.MODE_PRIVATE)
    }

    private val defaultLanguageTag = context.getString(R.string.default_language)
    private val supportedLanguageTags = context.resources.getStringArray(R.array.supported_languages)

    private var cachedLanguageTag: String? = null
    private var cachedLocale: Locale? = null
    private var translations: JSONObject? = null
    private var translationsJsonText: String? = null
    /** Whether texts show their copy keys (KEY_DISPLAY_COPY_KEY, the debug menu's toggle); read once, then kept. */
    @JvmField
    var languageLoaded: Boolean? = null

    @WorkerThread
    fun setTranslations(translations: String?) {
        // Invalid JSON is logged and the earlier parsed translations are kept. A null argument
        // also keeps them.
        translations?.let {
            try {
                this.translations = JSONObject(it)
            } catch (e : JSONException) {
                Timber.tag("LanguageManager").e(e)
            }
        }
        // Always stored, even when parsing failed or the argument is null.
        this.translationsJsonText = translations
    }

    /**
     * Returns the currently used language tag: the stored one if it is supported, the default one otherwise.
     * Its first two characters are the language code, the characters from index 3 on are the key of the locale.
     */
    fun getLanguageTag(): String {
        return cachedLanguageTag ?: run {
            // A stored tag is used only if it is in supported_languages; otherwise the default is
            // used. The result is cached, so only setLanguage changes it afterwards.
            val languageTag = preferences.getString(LANGUAGE_KEY, null)?.let {
                findLanguageTag(languageTag = it)
            } ?: defaultLanguageTag
            cachedLanguageTag = languageTag
            languageTag
        }
    }

    /**
     * Returns the currently used language code as 2 uppercase characters (e.g.: `HU`, `EN`):
     * - this is the first part of the [getLanguageTag] without the country code
     */
    fun getLanguageCode(): String {
        // Requires a tag of at least 2 characters. For example, "sl-si" gives "SL".
        return getLanguageTag().substring(0, 2).uppercase(Locale.ROOT)
    }

    /**
     * Returns the currently used country code, the part of [getLanguageTag] from index 3 on.
     */
    fun getCountryCode(): String {
        // Requires a tag of at least 3 characters. For example, "sl-si" gives "si", which is a key
        // of LOCALES_BY_CODE.
        return getLanguageTag().substring(3)
    }

    /**
     * Set the language for the app as a supported language tag.
     */
    fun setLanguage(languageTag: String) {
        // Throws before anything changes, so the cache and preferences keep the old language.
        if (!supportedLanguageTags.contains(languageTag)) throw RuntimeException("Unsupported language: $languageTag")

        // Cleared so getLocale recomputes it from the new tag.
        cachedLocale = null
        cachedLanguageTag = languageTag

        // commit = true writes synchronously and blocks the calling thread.
        preferences.edit(commit = true) {
            putString(LANGUAGE_KEY, languageTag)
        }
    }

    /**
     * Returns the locale representing the currently used language
     */
    fun getLocale(): Locale {
        return cachedLocale ?: run {
            val countryCode = getCountryCode()
            // Throws when the key is not in LOCALES_BY_CODE; only a found locale is cached.
            LOCALES_BY_CODE[countryCode]?.apply { cachedLocale = this } ?: throw RuntimeException("Unsupported locale for language: $countryCode")
        }
    }

    /**
     * Returns the cache file containing the translations for the current language
     */
    fun getLanguageFile() : File {
        // For example, the tag "sl-si" gives filesDir/lang_v1_sl-si.json. Changing the prefix
        // means older cached files are no longer found.
        val filename = "$LANGUAGE_VERSION_PREFIX${getLanguageTag()}.$LANGUAGE_FILE_TYPE"
        return File(context.filesDir, filename)
    }

    /**
     * Returns the String representation of the cached translations for the current locale
     */
    fun readLanguageFile(): String? {
        val file = getLanguageFile()
        // A missing file gives null instead of an exception.
        if (!file.exists()) return null
        return file.readText()
    }

    /**
     * Returns the locale as a string in xx_XX format:
     * - xx represents a 2-character lowercase language code (e.g.: [`hu`, `en`])
     * - XX represents a 2-character uppercase country code (e.g.: [`HU`, `US`])
     *
     * Here are some examples:
     * [`hu_HU`, `en_US`]
     */
    fun getLocaleString(): String {
        // Locale.toString joins the parts with an underscore, for example Locale("sl", "SI") gives
        // "sl_SI".
        return getLocale().toString()
    }

    /** The supported language tags, in resource order. */
    val languages: List<String>
        get() = supportedLanguageTags.toList()

    /** The tag used when nothing else applies. */
    val defaultLanguage: String
        get() = defaultLanguageTag

    /** The supported tag matching the device locale, found once on the first launch and kept. */
    var systemLanguage: String?
        get() = preferences.getString(SYSTEM_LANGUAGE_KEY, null)
        set(value) = preferences.edit { putString(SYSTEM_LANGUAGE_KEY, value) }

    /** The language the user picked if it is supported, else the system language, else the default. */
    val preferredLanguage: String
        get() = preferences.getString(LANGUAGE_KEY, null)?.let { findLanguageTag(it) }
            ?: systemLanguage?.let { findLanguageTag(it) }
            ?: defaultLanguageTag

    /**
     * The language in use for this run; an unsupported tag falls back to the default. Unlike
     * [setLanguage], setting it stores nothing.
     */
    var currentLanguage: String
        @JvmName("currentLanguageTag") get() = getLanguageTag()
        set(value) {
            cachedLocale = null
            cachedLanguageTag = findLanguageTag(value) ?: defaultLanguageTag
        }

    fun getCurrentLanguage(): String = currentLanguage

    /** The remote translation stored under key, or null when none was loaded for it. */
    fun getTranslation(key: String): String? =
        if (displayCopyKey()) key else translations?.takeIf { it.has(key) }?.optString(key)

    private fun displayCopyKey(): Boolean =
        languageLoaded ?: preferences.getBoolean("KEY_DISPLAY_COPY_KEY", false).also { languageLoaded = it }

    /**
     * Exact, case-sensitive match. Returns null when the tag is not supported.
     */
    private fun findLanguageTag(languageTag: String): String? {
        var foundLanguageTag: String? = null
        supportedLanguageTags.forEach {
            if (it == languageTag) {
                foundLanguageTag = languageTag
            }
        }
        
        return foundLanguageTag
    }
    
    companion object {
        private const val PREFERENCES_KEY = "app-settings"
        private const val LANGUAGE_KEY = "LANGUAGE_KEY"
        private const val SYSTEM_LANGUAGE_KEY = "SYSTEM_LANGUAGE_KEY"

        private const val LANGUAGE_FILE_TYPE = "json"
        private const val LANGUAGE_VERSION_PREFIX = "lang_v1_"

        /** Device language codes that the language tags spell differently. */
        val mLanguagesMap = mapOf("sl" to "si", "sr" to "rs")
        /**
         * Keys are the tag part from index 3, not ISO language codes: "si" maps to sl_SI, "cz" to
         * cs_CZ and "rs" to sr_RS.
         */
        private val LOCALES_BY_CODE = mapOf(
                "en" to Locale("en", "US"),
                "hr" to Locale("hr", "HR"),  // Croatian
                "si" to Locale("sl", "SI"),  // Slovenian
                "hu" to Locale("hu", "HU"),  // Hungarian
                "cz" to Locale("cs", "CZ"),  // Czech
                "sk" to Locale("sk", "SK"),  // Slovak
                "pl" to Locale("pl", "PL"),  // Polish
                "ro" to Locale("ro", "RO"),  // Romanian
                "rs" to Locale("sr", "RS"))  // Serbian
    }
}
