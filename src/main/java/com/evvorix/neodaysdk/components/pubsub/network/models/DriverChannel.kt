/*
 * Wraps the driver-side name of a channel in a single JSON-mapped field.
 */
package com.evvorix.neodaysdk.components.pubsub.network.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.evvorix.neodaysdk.components.pubsub.network.converters.DriverChannelConverter

/**
 * Gson reads and writes it through DriverChannelConverter.
 */
@JsonAdapter(DriverChannelConverter::class)
data class DriverChannel(
        @SerializedName("channel_name") val channelName: String
)
