package com.brilabex.driving.trips

enum class MotionType {
    Unknown,

    /** The user is stationary (not moving). */
    Stationary,

    /** The user is walking. */
    Walking,

    /** The user is driving. */
    Driving,

    /** The user is cycling. */
    Cycling,

    /** The user is flying. */
    Flying,

    /** The user is on a ferry. */
    Ferry;

    companion object {

        @JvmStatic
        fun fromInt(value: Int): MotionType {
            return when (value) {
                1 -> Stationary
                2 -> Walking
                3 -> Driving
                4 -> Cycling
                5 -> Flying
                6 -> Ferry
                else -> Unknown
            }
        }
    }
}
