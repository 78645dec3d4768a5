/*
 * Immutable value holding x, y and z components with a time, all Double.
 */
package com.brilabex.driving.simulation

data class SensorData(
        val x: Double,
        val y: Double,
        val z: Double,
        val time: Double
)
