/*
 * Holds a minimum trip duration in seconds and a minimum length in meters, defaulting to 90 and
 * 400.
 */
package com.brilabex.driving

class TripValidityCriteria(
    val minimalTripDurationSeconds: Int = DEFAULT_MINIMAL_TRIP_DURATION,
    val minimalTripLengthMeters: Int = DEFAULT_MINIMAL_TRIP_LENGTH
) {

    companion object {

        const val DEFAULT_MINIMAL_TRIP_DURATION = 90
        const val DEFAULT_MINIMAL_TRIP_LENGTH = 400
    }
}
