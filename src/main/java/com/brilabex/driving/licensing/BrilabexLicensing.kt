package com.brilabex.driving.licensing

import android.content.Context
import com.brilabex.driving.core.exception.DrivingException
import com.brilabex.driving.licensing.license_file.Content
import com.brilabex.driving.licensing.license_file.License
import java.util.Date

/**
 * High level single API to check license.
 */
object BrilabexLicensing {

    /**
     * Verify specified license.
     *
     * @param brilabexLicense Some of [BrilabexLicense] implementation for providing a license.
     * @param clientId Client ID that the license has to be issued for.
     * @param context Application context.
     *
     * @return [Result] well describing license validity.
     *
     * @throws DrivingException
     */
    @Throws(DrivingException::class)
    fun verifyLicense(brilabexLicense: BrilabexLicense, clientId: String, context: Context): Result {
        // Keep the original context free for the caller; the lookups below use only the
        // application context.
        val appContext = context.applicationContext

        return try {
            val license = LicenseProvider.parseLicense(brilabexLicense.asString(appContext))

            // Only the first entry typed "driversbehavior" is checked; entries with a null type
            // never match.
            val content = license.content.find { it.type == "driversbehavior" }
            // Checks run in a fixed order: feature, expiry, bundle ID, client ID. The first
            // failure gives the message.
            if (content == null) {
                Result.Invalid("License doesn't contain drivers behavior feature.")
            } else if (content.validity != null && content.validity.time < Date().time) {
                // null for validity means no date limit
                Result.Invalid("License has expired.")
            } else if (license.bundleId != appContext.packageName) {
                // The running app's package name must equal the bundle ID exactly.
                Result.Invalid("Application ID doesn't match license bundle ID.")
            } else if (license.clientId != clientId) {
                Result.Invalid("Client ID doesn't match license client ID.")
            } else {
                Result.Verified
            }
        } catch (ex: InvalidLicenseException) {
            // Parse failures become Invalid instead of being thrown; any other exception still
            // propagates.
            Result.Invalid("Failed to get license: ${ex.message}")
        }
    }

    /**
     * Result class to indicate license verification.
     */
    sealed class Result {
        /**
         * Specified license is valid and with valid content.
         */
        object Verified : Result()

        /**
         * Specified license is not valid.
         */
        data class Invalid(val error: String) : Result()
    }

}
