/*
 * Builds the HTTP header map sent to the backend from app resources, the stored token and device
 * ID, the current language code and device build info. The constructor arguments are kept in
 * private fields. buildHeaders reads every value when it is called, so a token stored after
 * construction appears in the next map.
 */
package hu.jalbenex.core.data.network

import android.os.Build

import hu.jalbenex.core.CoreApplication
import hu.jalbenex.core.R
import hu.jalbenex.core.data.persistent.PersistentDataSource
import hu.jalbenex.core.util.LanguageManager

import java.util.UUID

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HeaderProvider @Inject constructor(
    context: CoreApplication,
    persistentDataSource: PersistentDataSource,
    languageManager: LanguageManager
) {
    private val application = context
    private val persistentDataSource = persistentDataSource
    private val languageManager = languageManager

        // Short description of the client device, computed once
        private val clientDesc: String by lazy {
        "${Build.MANUFACTURER} ${Build.MODEL} Android ${Build.VERSION.RELEASE}"
    }

    /**
     * Returns a new map on each call. The correlation ID is a fresh random UUID every time, and
     * the optional test header is added after the fixed entries.
     */
    fun buildHeaders(): HashMap<String, String> {
        val apiKey = application.getString(R.string.appId)
        val platform = "android"
        val apiVersion = application.resources.getInteger(R.integer.api_version).toString()
        // When no token is stored, the Authorization entry is an empty string rather than missing.
        val authToken = persistentDataSource.getTokenResponse()?.accessToken ?: ""
        val language = languageManager.getLanguageCode()
        val correlationId = UUID.randomUUID().toString()
        val deviceId = persistentDataSource.deviceIdStore.getDeviceId()
        val clientDesc = this.clientDesc
        val appVersion = application.getString(R.string.version_name)

            val map = hashMapOf<String, String>(
            "appId" to apiKey,
            "platform" to platform,
            "version" to apiVersion,
            "Authorization" to authToken,
            "language" to language,
            "X-Correlation-ID" to correlationId,
            "X-Device-ID" to deviceId,
            "X-Client-Desc" to clientDesc,
            "X-Version" to appVersion,
            )

        // The test client ID header is added only when the log_enabled resource is true and an ID
        // is stored.
        if (application.resources.getBoolean(R.bool.log_enabled)) {
            persistentDataSource.testClientId.let {
                if (it != null) {
                    map["X-Test-Client-ID"] = it
                }
            }
        }

        return map
    }
}
