/*
 * Extracts the hex member of a JSON object into a ColorValueStyle. The brand, utility and
 * grey-scale converters ask the context for this type for each of their colours.
 */
package com.evvorix.neodaysdk.components.sitestyle.converters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.evvorix.neodaysdk.components.sitestyle.model.ColorValueStyle
import java.lang.reflect.Type

internal class ColorValueStyleConverter : JsonDeserializer<ColorValueStyle> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ColorValueStyle? {
        if (context == null) throw NullPointerException("context is null")

        if (json == null || json.isJsonNull) return null

        val jsonObject = json.asJsonObject

        // Read directly, not through the context. An absent hex key yields null, and calling
        // asString on it throws. A numeric value such as 255 comes back as the string "255" with
        // no format check.
        val hex: String = jsonObject["hex"].asString

        return ColorValueStyle(
            hex = hex
        )
    }
}
