/*
 * Models a response body listing PubSubChannel entries, where the list itself may be null.
 */
package com.evvorix.neodaysdk.components.pubsub.network.responses

import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.pubsub.network.converters.ChannelResponseConverter
import com.evvorix.neodaysdk.components.pubsub.network.models.PubSubChannel

/**
 * ChannelResponseConverter builds it from JSON.
 */
@JsonAdapter(ChannelResponseConverter::class)
data class ChannelResponse(
        val channels: List<PubSubChannel>?
)
