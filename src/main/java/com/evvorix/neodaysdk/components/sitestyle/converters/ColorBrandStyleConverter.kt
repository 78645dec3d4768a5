/*
 * Builds a ColorBrandStyle from a JSON object by passing each of its five members to the Gson
 * context as a ColorValueStyle and handing the results to the constructor. A JSON null returns
 * null. Any other element that is not an object makes asJsonObject throw.
 */
package com.evvorix.neodaysdk.components.sitestyle.converters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.evvorix.neodaysdk.components.sitestyle.model.ColorBrandStyle
import com.evvorix.neodaysdk.components.sitestyle.model.ColorValueStyle
import java.lang.reflect.Type

internal class ColorBrandStyleConverter : JsonDeserializer<ColorBrandStyle> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ColorBrandStyle? {
        // Every member below is read through the context, so the method fails here, before
        // touching the JSON, when no context is supplied.
        if (context == null) throw NullPointerException("context is null")

        if (json == null || json.isJsonNull) return null

        val jsonObject = json.asJsonObject

        // JsonObject lookup returns null for an absent key, and Gson turns a null element into a
        // null result. The non-null declared type then makes the method fail here instead of
        // returning a brand style with a missing colour.
        val primary: ColorValueStyle = context.deserialize(jsonObject["primary"], ColorValueStyle::class.java)
        val secondary: ColorValueStyle = context.deserialize(jsonObject["secondary"], ColorValueStyle::class.java)
        val tertiary: ColorValueStyle = context.deserialize(jsonObject["tertiary"], ColorValueStyle::class.java)
        val accentA: ColorValueStyle = context.deserialize(jsonObject["accentA"], ColorValueStyle::class.java)
        val accentB: ColorValueStyle = context.deserialize(jsonObject["accentB"], ColorValueStyle::class.java)

        return ColorBrandStyle(
            primary = primary,
            secondary = secondary,
            tertiary = tertiary,
            accentA = accentA,
            accentB = accentB
        )
    }
}
