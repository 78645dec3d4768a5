/*
 * Names a channel and flags whether it is protected.
 */
package com.evvorix.neodaysdk.components.pubsub.network.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.evvorix.neodaysdk.components.pubsub.network.converters.ChannelConverter

/**
 * Gson defers to ChannelConverter for this type, so JSON key names come from that converter.
 */
@JsonAdapter(ChannelConverter::class)
data class Channel(
        val name: String,
        @SerializedName("is_protected") val isProtected: Boolean
)
