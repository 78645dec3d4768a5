/*
 * Gson deserializer that builds a PubSubChannel from one JSON object. The factory string is read
 * directly. The nested channel and driver_channel objects are passed back to the context as
 * Channel and DriverChannel, so Gson's adapters for those types decide how they are parsed.
 */
package com.evvorix.neodaysdk.components.pubsub.network.converters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.evvorix.neodaysdk.components.pubsub.network.models.Channel
import com.evvorix.neodaysdk.components.pubsub.network.models.DriverChannel
import com.evvorix.neodaysdk.components.pubsub.network.models.PubSubChannel
import java.lang.reflect.Type

class PubSubChannelConverter : JsonDeserializer<PubSubChannel> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): PubSubChannel? {
        // A null element or context gives null instead of an exception.
        return if (json != null && context != null) {
            val jsonObject = json.asJsonObject
            // Only factory is read with asString here, so a missing factory key throws at this
            // point, while the two nested fields are parsed by the context.
            PubSubChannel(
                factory = jsonObject.get("factory").asString,
                channel = context.deserialize<Channel>(
                    jsonObject.get("channel"),
                    Channel::class.java
                ),
                driverChannel = context.deserialize<DriverChannel>(
                    jsonObject.get("driver_channel"),
                    DriverChannel::class.java
                )
            )
        } else {
            null
        }
    }
}
