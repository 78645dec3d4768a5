/*
 * Ties an optional factory string and an optional Channel to the required DriverChannel.
 */
package com.evvorix.neodaysdk.components.pubsub.network.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.evvorix.neodaysdk.components.pubsub.network.converters.PubSubChannelConverter

/**
 * Gson routes this type through PubSubChannelConverter.
 */
@JsonAdapter(PubSubChannelConverter::class)
data class PubSubChannel(
        val factory: String?,
        val channel: Channel?,
        @SerializedName("driver_channel") val driverChannel: DriverChannel
)
