/*
 * Outcome of a trip upload: the new trip's id, or an error with code, message, optional exception
 * and whether the trip was deleted.
 */
package com.brilabex.driving

sealed class UploadTripResult {

    data class TripUploaded(val tripId: String) : UploadTripResult()

    data class TripUploadFailed(
        val error: UploadTripError,
        val code: Int,
        val message: String,
        val exception: Exception?,
        val tripWasDeleted: Boolean
    ) : UploadTripResult()
}
