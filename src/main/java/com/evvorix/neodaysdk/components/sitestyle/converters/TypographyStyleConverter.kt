/*
 * Builds the top-level TypographyStyle from a JSON object. It reads a default font entry, an
 * advanced flag, and the per-level fonts object, which is handed to the context as
 * TypographyFontStyle.
 */
package com.evvorix.neodaysdk.components.sitestyle.converters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.evvorix.neodaysdk.components.sitestyle.model.TypographyFontData
import com.evvorix.neodaysdk.components.sitestyle.model.TypographyFontStyle
import com.evvorix.neodaysdk.components.sitestyle.model.TypographyStyle
import java.lang.reflect.Type

class TypographyStyleConverter
    : JsonDeserializer<TypographyStyle> {
    // A null or JSON null input gives null, and a non-object input makes asJsonObject throw.
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext): TypographyStyle? =
        if ((json != null) && (json !is JsonNull)) {
            json.asJsonObject.let { root ->
                TypographyStyle(
                    default = context.deserialize(root.get("default"), TypographyFontData::class.java),
                    advanced = root.get("advanced").asBoolean,
                    fonts = context.deserialize(root.get("fonts"), TypographyFontStyle::class.java),
                )
            }
        } else {
            null
        }
}
