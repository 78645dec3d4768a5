/*
 * Immutable value holding latitude, longitude, bearing, speed, both accuracies and altitude with a
 * time, all Double.
 */
package com.brilabex.driving.simulation

data class GpsData(
        val lat: Double,
        val lon: Double,
        val time: Double,
        val bearing: Double,
        val speed: Double,
        val hAccuracy: Double,
        val vAccuracy: Double,
        val altitude: Double
)
