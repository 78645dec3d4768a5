package com.brilabex.driving.core.telemetry.db

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Device information.
 *
 * @param deviceModel Device model.
 * @param osPlatform OS platform.
 * @param osVersion OS version.
 */
data class DeviceInfo(
    @Expose @SerializedName("deviceModel") val deviceModel: String,
    @Expose @SerializedName("deviceOsPlatform") val osPlatform: String,
    @Expose @SerializedName("deviceOsVersion") val osVersion: String,
)
