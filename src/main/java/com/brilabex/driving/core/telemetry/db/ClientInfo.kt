package com.brilabex.driving.core.telemetry.db

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Client information.
 *
 * @param libVersion Library version.
 * @param appVersion Developer's application version.
 * @param device Device information.
 */
data class ClientInfo(
    @Expose @SerializedName("libraryVersion") val libVersion: String,
    @Expose @SerializedName("appVersion") val appVersion: String,
    @Expose @SerializedName("device") val device: DeviceInfo,
)
