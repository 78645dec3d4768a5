/*
 * Immutable value pairing one azimuth reading with its time, both Double.
 */
package com.brilabex.driving.simulation

data class AzimuthData(
        val time: Double,
        val azimuth: Double
)
