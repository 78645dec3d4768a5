/*
 * Keeps library-wide settings in one private SharedPreferences file, with each property's getter
 * reading the file and its setter writing through apply, which updates memory at once and saves to
 * disk in the background. One instance per process is created lazily by get, and clearInstance can
 * drop it only in test mode. initialize fills the identity and logging fields from the
 * initializer.
 */
package com.brilabex.driving

import android.content.Context
import android.content.SharedPreferences
import com.brilabex.driving.core.common.getDeviceId as getAndroidDeviceId
import com.brilabex.driving.core.common.toUserType

/**
 * Shared preferences for the library
 */
class LibSettings private constructor(context: Context) {

    companion object {

        private const val PREFS_NAME = "Driving.LibSettings"
        @Volatile
        private var INSTANCE: LibSettings? = null

        /**
         * Returns the instance of LibSettings, creating it if there is none yet
         */
         public operator fun get(context: Context): LibSettings {
            // Double-checked locking: @Volatile lets other threads see a published INSTANCE, and
            // the second check inside synchronized stops two racing callers from both constructing
            // one. Once an instance exists, later callers' contexts are ignored.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: LibSettings(context).also { INSTANCE = it }
            }
        }

        internal fun clearInstance() {
            // check throws IllegalStateException unless test mode is enabled, so outside tests the
            // singleton can never be reset.
            check(Driving.isTestModeEnabled())
            INSTANCE = null
        }
    }

    private val prefs: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Application id
     */
    var appId: String
        get() = prefs.getString(Keys.KEY_APP_ID, "").orEmpty()
        set(value) {
            prefs.edit().putString(Keys.KEY_APP_ID, value).apply()
        }

    /**
     * A missing key yields null, which orEmpty turns into an empty string, just as the other
     * string properties default to "".
     */
    var authUrl: String
        get() = prefs.getString(Keys.KEY_AUTH_URL, null).orEmpty()
        set(value) {
            prefs.edit().putString(Keys.KEY_AUTH_URL, value).apply()
        }

    /**
     * @return true if the automatic trip detection is enabled, false otherwise
     */
    var automaticTripDetectionEnabled: Boolean
        get() = prefs.getBoolean(Keys.KEY_AUTOMATIC_TRIP_DETECTION_ENABLED, false)
        set(value) {
            prefs.edit().putBoolean(Keys.KEY_AUTOMATIC_TRIP_DETECTION_ENABLED, value).apply()
        }

    /**
     * Client identifier
     */
    var clientId: String
        get() = prefs.getString(Keys.KEY_CLIENT_ID, "").orEmpty()
        set(value) {
            prefs.edit().putString(Keys.KEY_CLIENT_ID, value).apply()
        }

    /**
     * Country code in iso2 format
     */
    var countryIso: String
        get() = prefs.getString(Keys.KEY_COUNTRY_ISO, "").orEmpty()
        set(value) {
            prefs.edit().putString(Keys.KEY_COUNTRY_ISO, value).apply()
        }

    /**
     * Developer mode
     */
    var developerMode: Boolean
        get() = prefs.getBoolean(Keys.KEY_DEVELOPER_MODE, false)
        set(value) {
            prefs.edit().putBoolean(Keys.KEY_DEVELOPER_MODE, value).apply()
        }

    /**
     * Current device id
     */
    var deviceId: String
        get() = prefs.getString(Keys.KEY_DEVICE_ID, "").orEmpty()
        set(value) {
            prefs.edit().putString(Keys.KEY_DEVICE_ID, value).apply()
        }

    /**
     * Logging level
     */
    var loggingLevel: LogSeverity
        get() = LogSeverity.fromInt(prefs.getInt(Keys.KEY_LOGGING_LEVEL, LogSeverity.Error.getValue()))
        set(value) {
            prefs.edit().putInt(Keys.KEY_LOGGING_LEVEL, value.toInt()).apply()
        }

    /**
     * Reads true when the key has never been written.
     */
    var useInternalBrilabexAuth: Boolean
        get() = prefs.getBoolean(Keys.KEY_USE_INTERNAL_BRILABEX_AUTH, true)
        set(value) {
            prefs.edit().putBoolean(Keys.KEY_USE_INTERNAL_BRILABEX_AUTH, value).apply()
        }

    /**
     * Unique user identifier
     */
    var userId: String
        get() = prefs.getString(Keys.KEY_USER_ID, "").orEmpty()
        set(value) {
            prefs.edit().putString(Keys.KEY_USER_ID, value).apply()
        }

    /**
     * Type of the user
     */
    var userType: UserType
        get() = prefs.getInt(Keys.KEY_USER_TYPE, 0).toUserType()
        set(value) {
            // Stored as the enum ordinal and read back through toUserType, so reordering UserType
            // constants would change what stored values mean; a missing key reads as 0.
            prefs.edit().putInt(Keys.KEY_USER_TYPE, value.ordinal).apply()
        }

    /**
     * Each call overwrites appId with the package name and deviceId with the freshly read device
     * id; the other settings are left untouched.
     */
    fun initialize(init: Driving.Initializer) {
        appId = init.context.packageName
        deviceId = init.context.getAndroidDeviceId()

        developerMode = init.developerMode
        loggingLevel = init.loggingLevel
    }

    /**
     * These strings are the keys already stored on devices; renaming one makes its property read
     * its default instead of the saved value.
     */
    private object Keys {
        const val KEY_APP_ID = "AppId"
        const val KEY_USER_ID = "UserId"
        const val KEY_CLIENT_ID = "ClientId"
        const val KEY_DEVICE_ID = "DeviceId"
        const val KEY_COUNTRY_ISO = "CountryIso"
        const val KEY_DEVELOPER_MODE = "DeveloperMode"
        const val KEY_LOGGING_LEVEL = "LoggingLevel"
        const val KEY_AUTH_URL = "Driving.AuthUrl"
        const val KEY_USE_INTERNAL_BRILABEX_AUTH = "Driving.UseExternalBrilabexAuth"
        const val KEY_USER_TYPE = "Driving.UserType"
        const val KEY_AUTOMATIC_TRIP_DETECTION_ENABLED = "AutomaticTripDetection"
    }
}
