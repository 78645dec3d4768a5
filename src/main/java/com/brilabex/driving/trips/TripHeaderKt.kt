/*
 * Maps stored integer codes to trip start and end reasons by enum ordinal, with a fallback;
 * JvmName fixes the Java facade class name.
 */
@file:JvmName("TripHeaderKt")

package com.brilabex.driving.trips

/**
 * A code of -1, or one equal to the enum size, yields Unknown instead of throwing an index error.
 */
fun Int.toTripEndReason(): TripEndReason {
    return if (this in 0 until TripEndReason.values().size) {
        TripEndReason.values()[this]
    } else {
        TripEndReason.Unknown
    }
}

fun Int.toTripStartReason(): TripStartReason {
    return if (this in 0 until TripStartReason.values().size) {
        TripStartReason.values()[this]
    } else {
        TripStartReason.Unknown
    }
}
