/*
 * Holds the upload worker's name and a check that stored settings match a configuration.
 */
package com.brilabex.driving.core.telemetry

import com.brilabex.driving.Configuration
import com.brilabex.driving.core.telemetry.db.TelemetrySettings

private const val WORKER_NAME = "UploadTelemetryWorker"

/**
 * True only when both the mobile-data and roaming flags equal the configuration's.
 */
internal fun TelemetrySettings.conforms(configuration: Configuration): Boolean =
    sendOnMobileData == configuration.sendOnMobileData && sendInRoaming == configuration.sendInRoaming
