/*
 * Holds the error code from a failed upload; it may be null.
 */
package com.brilabex.driving.core.report

import com.brilabex.driving.UploadTripError

internal data class SendReportErrorResponse(val errorCode: UploadTripError?)
