/*
 * Gson deserializer that builds a DriverChannel from the channel_name field of a JSON object.
 */
package com.evvorix.neodaysdk.components.pubsub.network.converters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.evvorix.neodaysdk.components.pubsub.network.models.DriverChannel
import java.lang.reflect.Type

class DriverChannelConverter : JsonDeserializer<DriverChannel> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): DriverChannel? {
        // A null element or context gives null instead of an exception.
        return if (json != null && context != null) {
            val jsonObject = json.asJsonObject
            // A missing channel_name key makes get return null, and the following asString throws.
            DriverChannel(
                channelName = jsonObject.get("channel_name").asString
            )
        } else {
            null
        }
    }
}
