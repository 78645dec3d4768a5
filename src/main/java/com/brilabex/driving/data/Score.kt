/*
 * Immutable record of five category scores and an overall value, with an event count per category,
 * the distance driven and a speeding percentage.
 */
package com.brilabex.driving.data

data class Score(
    val accelerationScore: Double,
    val brakingScore: Double,
    val corneringScore: Double,
    val distractionScore: Double,
    val speedingScore: Double,
    val overall: Double,
    val numAccelerationEvents: Int,
    val numBrakingEvents: Int,
    val numCorneringEvents: Int,
    val numDistractionEvents: Int,
    val numSpeedingEvents: Int,
    val distanceDriven: Double,
    val percentSpeeding: Double
)
