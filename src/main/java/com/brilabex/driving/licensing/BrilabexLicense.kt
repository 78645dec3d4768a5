package com.brilabex.driving.licensing

import android.content.Context

/**
 * Represents a license key for the SDK.
 *
 * This sealed class defines two types of licenses:
 * - [KeyString]: A license provided directly as a string.
 * - [AssetsFile]: A license that is loaded from a file in the application's assets.
 */
sealed class BrilabexLicense {
    /** A data class representing a license provided directly as a string. */
    data class KeyString(val licenseKey: String) : BrilabexLicense()
    /** A data class representing a license that is loaded from an assets file. */
    data class AssetsFile(val fileName: String) : BrilabexLicense()

    /**
     * Converts the license to a string representation.
     *
     * @param context The application context. It is required for loading the license from an assets file.
     * @return The license as a string.
     */
    fun asString(context: Context): String = when (this) {
        is KeyString -> licenseKey
        is AssetsFile -> context.readAssetsFile(fileName)
    }
}
