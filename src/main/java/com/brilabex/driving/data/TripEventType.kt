package com.brilabex.driving.data

/**
 * Kinds of driving events; see toInt/toTripEventType for their codes.
 */
enum class TripEventType {
    Harsh,
    Acceleration,
    Braking,
    Cornering,
    Distraction,
    Speeding,
    PotHole,
    HoleInData,
    CarCrash,
    TailGating,
    Traffic,
    DashcamStart,
    DashcamEnd
}
