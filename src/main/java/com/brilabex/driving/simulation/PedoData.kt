/*
 * Immutable value pairing an integer step count with a Double time.
 */
package com.brilabex.driving.simulation

data class PedoData(
        val steps: Int,
        val time: Double
)
