package com.brilabex.driving.trips

/**
 * Why a trip started; files and the detector store the ordinal.
 */
enum class TripStartReason {
    Gps,
    Manual,
    MotionActivity,
    Unknown
}
