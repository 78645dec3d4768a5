/*
 * Immutable value pairing a time with altitude and pressure readings, all Double.
 */
package com.brilabex.driving.simulation

data class AltimeterData(
        val time: Double,
        val altitude: Double,
        val pressure: Double
)
