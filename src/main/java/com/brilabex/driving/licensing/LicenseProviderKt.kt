/*
 * Base64 helpers for license parts. Only the String variant turns malformed input into
 * InvalidLicenseException.
 */
package com.brilabex.driving.licensing

import android.util.Base64

internal fun String.base64ToByteArray(): ByteArray = Base64.decode(this, Base64.DEFAULT)

internal fun String.base64ToString(): String {
    try {
        return String(Base64.decode(this, Base64.DEFAULT))
    } catch (e: IllegalArgumentException) {
        throw InvalidLicenseException("Failed to decode license.")
    }
}
