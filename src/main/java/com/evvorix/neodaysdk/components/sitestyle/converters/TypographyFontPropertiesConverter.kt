/*
 * Builds TypographyFontProperties from a JSON object. Four fields go through the Gson context and
 * one is read directly. The raw weight element is passed on unchanged, so how numbers or names
 * become a TypographyWeight is decided by the deserializer the context uses for that type.
 */
package com.evvorix.neodaysdk.components.sitestyle.converters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.evvorix.neodaysdk.components.sitestyle.model.TypographyFontProperties
import com.evvorix.neodaysdk.components.sitestyle.model.TypographyStyleMode
import java.lang.reflect.Type

class TypographyFontPropertiesConverter
    : JsonDeserializer<TypographyFontProperties> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext): TypographyFontProperties? =
        if ((json != null) && (json !is JsonNull)) {
            json.asJsonObject.let { root ->
                TypographyFontProperties(
                    name = context.deserialize(root.get("name"), String::class.java),
                    fontFamilyName = root.get("fontFamilyName").asString,
                    fontName = context.deserialize(root.get("fontName"), String::class.java),
                    style = context.deserialize(root.get("style"), String::class.java),
                    weight = context.deserialize(root.get("weight"), TypographyStyleMode.TypographyWeight::class.java)
                )
            }
        } else {
            null
        }
}
