/*
 * Reads a single radius integer from a JSON object into ShapeConfig.cornerRadius. The context is
 * checked but not used.
 */
package com.evvorix.neodaysdk.components.sitestyle.converters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.evvorix.neodaysdk.components.sitestyle.model.ShapeConfig
import java.lang.reflect.Type

internal class ShapeConfigConverter : JsonDeserializer<ShapeConfig> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ShapeConfig? {
        if (context == null) throw NullPointerException("context is null")

        if (json == null || json.isJsonNull) return null

        val jsonObject = json.asJsonObject

        // getAsInt accepts a number or a numeric string, so 8 and "8" both give a cornerRadius of
        // 8. An absent radius key throws on the null lookup result.
        return ShapeConfig(cornerRadius = jsonObject["radius"].asInt)
    }
}
