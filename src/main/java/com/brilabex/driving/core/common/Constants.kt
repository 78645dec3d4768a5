/*
 * Holds the ISO-8601 pattern used by Date.iso8601 and a server base URL.
 */
package com.brilabex.driving.core.common

internal object Constants {
    const val ISO_8601_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"
    const val DRB_SERVER_URL = "https://adas-device-gw.api.drivingsdk.example/"
}
