/*
 * Pairs a hash string with the path of a meta file.
 */
package com.brilabex.driving.core.report

internal data class TripReportInfo(val hash: String, val metaFilePath: String)
