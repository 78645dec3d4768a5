/*
 * Gson deserializer that reads a JSON object's name and is_protected fields into a Channel.
 */
package com.evvorix.neodaysdk.components.pubsub.network.converters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.evvorix.neodaysdk.components.pubsub.network.models.Channel
import java.lang.reflect.Type

class ChannelConverter : JsonDeserializer<Channel> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Channel? {
        // A null element or context gives null instead of an exception.
        return if (json != null && context != null) {
            val jsonObject = json.asJsonObject
            // If a key is absent, get returns null, so the following asString or asBoolean throws
            // a NullPointerException.
            Channel(
                name = jsonObject.get("name").asString,
                isProtected = jsonObject.get("is_protected").asBoolean
            )
        } else {
            null
        }
    }
}
