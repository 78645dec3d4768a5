/*
 * Gson deserializer that reads a driver's name directly from the JSON object. It passes the nested
 * options object back to the context to be parsed as DriverOptions. The two results are combined
 * into a DriverResponse.
 */
package com.evvorix.neodaysdk.components.pubsub.network.converters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.evvorix.neodaysdk.components.pubsub.network.models.DriverOptions
import com.evvorix.neodaysdk.components.pubsub.network.responses.DriverResponse
import java.lang.reflect.Type

class DriverResponseConverter : JsonDeserializer<DriverResponse> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): DriverResponse? {
        // A null element or context gives null instead of an exception.
        return if (json != null && context != null) {
            val jsonObject = json.asJsonObject
            DriverResponse(
                name = jsonObject.get("name").asString,
                options = context.deserialize<DriverOptions>(
                    jsonObject.get("options"),
                    DriverOptions::class.java
                )
            )
        } else {
            null
        }
    }
}
