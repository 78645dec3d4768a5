/*
 * Reasons a trip upload can fail; five entries carry Gson names for their JSON strings.
 */
package com.brilabex.driving

import com.google.gson.annotations.SerializedName as JsonName

enum class UploadTripError {

    @JsonName("none")
    None,

    @JsonName("invalidInputData")
    InvalidInput,

    @JsonName("durationTooShort")
    DurationTooShort,

    @JsonName("distanceTooShort")
    DistanceTooShort,

    @JsonName("timePeriodProhibited")
    TimePeriodProhibited,

    /**
     * This entry and Unknown have no annotation, so Gson writes them by their entry names.
     */
    UploadFailed,

    Unknown
}
