/*
 * Holds the summary of one recorded trip: its record, upload status, start and end times and
 * reasons, vehicle settings, positions, durations and distances.
 */
package com.brilabex.driving.trips

import android.location.Location

import com.brilabex.driving.VehicleSettings

import java.util.Date

/**
 * As a data class, equals, hashCode and copy use all sixteen constructor properties; version is
 * internal, so only this module can read it.
 */
data class TripHeader(
    val tripRecord: TripRecord,
    internal val version: Int,
    val uploadStatus: TripUploadStatus,
    val startTime: Date,
    val endTime: Date,
    val startReason: TripStartReason,
    val endReason: TripEndReason,
    val vehicleSettings: VehicleSettings,
    val startPosition: Location,
    val endPosition: Location,
    val drivingStartPosition: Location,
    val drivingEndPosition: Location,
    val totalDurationSeconds: Int,
    val drivingDurationSeconds: Int,
    val totalDistanceMeters: Int,
    val drivenDistanceMeters: Int
)
