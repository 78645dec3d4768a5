/*
 * Builds a TypographyFontData from a JSON object and delegates every field to the Gson context.
 * Four keys are read as strings, and the properties subtree goes to the deserializer that the
 * context has for TypographyFontProperties.
 */
package com.evvorix.neodaysdk.components.sitestyle.converters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.evvorix.neodaysdk.components.sitestyle.model.TypographyFontData
import com.evvorix.neodaysdk.components.sitestyle.model.TypographyFontProperties
import java.lang.reflect.Type

class TypographyFontDataConverter
    : JsonDeserializer<TypographyFontData> {
    // A null or JSON null input gives null, and any input that is not an object makes asJsonObject
    // throw.
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext): TypographyFontData? =
        if ((json != null) && (json !is JsonNull)) {
            json.asJsonObject.let { root ->
                TypographyFontData(
                    id = context.deserialize(root.get("id"), String::class.java),
                    name = context.deserialize(root.get("name"), String::class.java),
                    format = context.deserialize(root.get("format"), String::class.java),
                    url = context.deserialize(root.get("url"), String::class.java),
                    properties = context.deserialize(root.get("properties"), TypographyFontProperties::class.java),
                )
            }
        } else {
            null
        }
}
