/*
 * Builds a TypographyFontStyle from a JSON object that holds one font entry per text level: h1 to
 * h6, paragraph and small. Each of the eight entries is handed to the context as
 * TypographyFontData, so every level runs through the same font-data deserializer and from there
 * down to properties and weight.
 */
package com.evvorix.neodaysdk.components.sitestyle.converters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.evvorix.neodaysdk.components.sitestyle.model.TypographyFontData
import com.evvorix.neodaysdk.components.sitestyle.model.TypographyFontStyle
import java.lang.reflect.Type

class TypographyFontStyleConverter
    : JsonDeserializer<TypographyFontStyle> {
    // A null or JSON null input gives null, and otherwise the input must be a JSON object.
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext): TypographyFontStyle? =
        if ((json != null) && (json !is JsonNull)) {
            json.asJsonObject.let { root ->
                TypographyFontStyle(
                    h1 = context.deserialize(root.get("h1"), TypographyFontData::class.java),
                    h2 = context.deserialize(root.get("h2"), TypographyFontData::class.java),
                    h3 = context.deserialize(root.get("h3"), TypographyFontData::class.java),
                    h4 = context.deserialize(root.get("h4"), TypographyFontData::class.java),
                    h5 = context.deserialize(root.get("h5"), TypographyFontData::class.java),
                    h6 = context.deserialize(root.get("h6"), TypographyFontData::class.java),
                    paragraph = context.deserialize(root.get("paragraph"), TypographyFontData::class.java),
                    small = context.deserialize(root.get("small"), TypographyFontData::class.java)
                )
            }
        } else {
            null
        }
}
