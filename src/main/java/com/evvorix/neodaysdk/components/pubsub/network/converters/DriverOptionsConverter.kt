/*
 * Gson deserializer that maps the key, cluster and auth_endpoint fields of a JSON object into
 * DriverOptions.
 */
package com.evvorix.neodaysdk.components.pubsub.network.converters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.evvorix.neodaysdk.components.pubsub.network.models.DriverOptions
import java.lang.reflect.Type

class DriverOptionsConverter : JsonDeserializer<DriverOptions> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): DriverOptions? {
        // A null element or context gives null instead of an exception.
        return if (json != null && context != null) {
            val jsonObject = json.asJsonObject
            // All three keys must be present. If any is absent, get returns null and the following
            // asString throws before the object is built.
            DriverOptions(
                key = jsonObject.get("key").asString,
                cluster = jsonObject.get("cluster").asString,
                authEndpoint = jsonObject.get("auth_endpoint").asString
            )
        } else {
            null
        }
    }
}
