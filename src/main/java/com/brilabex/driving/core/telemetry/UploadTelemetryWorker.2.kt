package com.brilabex.driving.core.telemetry

/**
 * Fixed names for the telemetry JSON file and the zip file that travels as the upload body.
 */
private const val TELEMETRY_FILE_JSON = "telemetry.json"
private const val TELEMETRY_FILE_ZIP = "telemetry.zip"
