package com.brilabex.driving.trips

/**
 * Why a trip ended; files and the detector store the ordinal.
 */
enum class TripEndReason {
    Manual,
    GpsGap,
    MaxTripDuration,
    MotionActivity,
    Steps,
    TimeoutNotMoving,
    Unknown
}
