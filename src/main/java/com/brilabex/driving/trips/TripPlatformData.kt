/*
 * Pairs a trip's upload status with its report directory path.
 */
package com.brilabex.driving.trips

data class TripPlatformData(
    val uploadStatus: TripUploadStatus,
    val reportDirPath: String
)
