/*
 * Maps each TripEventType constant to the integer code used when parcelling a TripEvent, and maps
 * codes back to constants.
 */
package com.brilabex.driving.data

/**
 * Exhaustive and one-to-one with codes 6 and 7 unused, so x.toInt().toTripEventType() returns x
 * for every constant.
 */
internal fun TripEventType.toInt(): Int {
    return when (this) {
        TripEventType.Harsh -> 0
        TripEventType.Acceleration -> 1
        TripEventType.Braking -> 2
        TripEventType.Cornering -> 3
        TripEventType.Distraction -> 4
        TripEventType.Speeding -> 5
        TripEventType.PotHole -> 8
        TripEventType.HoleInData -> 9
        TripEventType.CarCrash -> 10
        TripEventType.TailGating -> 11
        TripEventType.Traffic -> 12
        TripEventType.DashcamStart -> 13
        TripEventType.DashcamEnd -> 14
    }
}

/**
 * Not a full inverse: 6, 7, negatives and anything above 14 fall to Harsh, so
 * 6.toTripEventType().toInt() gives 0.
 */
internal fun Int.toTripEventType(): TripEventType {
    return when (this) {
        0 -> TripEventType.Harsh
        1 -> TripEventType.Acceleration
        2 -> TripEventType.Braking
        3 -> TripEventType.Cornering
        4 -> TripEventType.Distraction
        5 -> TripEventType.Speeding
        8 -> TripEventType.PotHole
        9 -> TripEventType.HoleInData
        10 -> TripEventType.CarCrash
        11 -> TripEventType.TailGating
        12 -> TripEventType.Traffic
        13 -> TripEventType.DashcamStart
        14 -> TripEventType.DashcamEnd
        else -> TripEventType.Harsh
    }
}
