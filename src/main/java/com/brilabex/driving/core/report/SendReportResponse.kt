/*
 * Body type of the trip upload call, holding the trip id.
 */
package com.brilabex.driving.core.report

internal data class SendReportResponse(val tripId: String)
