/*
 * Models a trip's upload state as one of four cases: unknown, not uploaded, failed with an error
 * code and attempt time, or uploaded with a trip id. fromUploadTripResult converts an
 * UploadTripResult into the Uploaded or UploadFailed case and stamps it with the date the caller
 * passes in.
 */
package com.brilabex.driving.trips

import com.brilabex.driving.UploadTripResult
import java.util.Date

sealed class TripUploadStatus {

    companion object {
        internal fun fromUploadTripResult(
            uploadTripResult: UploadTripResult,
            date: Date
        ): TripUploadStatus {
            return when (uploadTripResult) {
                is UploadTripResult.TripUploaded -> Uploaded(
                    date,
                    uploadTripResult.tripId
                )
                is UploadTripResult.TripUploadFailed -> UploadFailed(
                    uploadTripResult.code,
                    date
                )
            }
        }
    }

    object Unknown : TripUploadStatus()

    object NotUploaded : TripUploadStatus()

    data class UploadFailed(
        val lastUploadError: Int,
        val lastUploadAttemptDate: Date
    ) : TripUploadStatus() {
        /**
         * Computed once at construction and true only for the codes 409, 410 and 422, so a code
         * such as 500 leaves it false.
         */
        val isRejectedByServer: Boolean =
            lastUploadError == 409 || lastUploadError == 410 || lastUploadError == 422
    }

    data class Uploaded(
        val uploadDate: Date,
        val tripId: String
    ) : TripUploadStatus()

}
