/*
 * Holds HTTP status codes as named integer constants.
 */
package com.brilabex.driving.core.common

object HttpError {
    const val CLIENT_CLOSED_REQUEST = 499
    const val CONFLICT = 409
    const val FORBIDDEN = 403
    const val UNAUTHORISED = 401
    const val TOO_MANY_REQUESTS = 429
    const val GONE = 410
    const val INVALID_INPUT = 422
    /**
     * Covers 500 through 599; until excludes 600.
     */
    val ERROR_5XX_RANGE = 500 until 600
}
