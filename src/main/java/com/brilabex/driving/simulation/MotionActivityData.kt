/*
 * Immutable value giving, for one time, a Double for each of five activity kinds.
 */
package com.brilabex.driving.simulation

data class MotionActivityData(
        val time: Double,
        val stationary: Double,
        val walking: Double,
        val running: Double,
        val automotive: Double,
        val cycling: Double
)
