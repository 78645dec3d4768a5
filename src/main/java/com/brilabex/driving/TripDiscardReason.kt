package com.brilabex.driving

/**
 * Why the detector dropped a trip; the detector reports the ordinal.
 */
enum class TripDiscardReason {
    TooShortDuration,
    TooShortDistance
}
