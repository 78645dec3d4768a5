/*
 * Names HTTP status 410 (Gone) as access that is permanently forbidden.
 */
package com.brilabex.driving.core.telemetry

internal object HttpError {
    const val ACCESS_PERMANENTLY_FORBIDDEN = 410
}
