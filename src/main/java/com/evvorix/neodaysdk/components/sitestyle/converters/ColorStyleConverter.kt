/*
 * Assembles a ColorStyle from three nested JSON objects, brand, utility and greyScale, by asking
 * the Gson context for each one with its own model class. Whatever adapter Gson holds for each
 * class does the member-level parsing. This method only routes the sub-objects and collects the
 * results.
 */
package com.evvorix.neodaysdk.components.sitestyle.converters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.evvorix.neodaysdk.components.sitestyle.model.ColorBrandStyle
import com.evvorix.neodaysdk.components.sitestyle.model.ColorGreyScaleStyle
import com.evvorix.neodaysdk.components.sitestyle.model.ColorStyle
import com.evvorix.neodaysdk.components.sitestyle.model.ColorUtilityStyle
import java.lang.reflect.Type

internal class ColorStyleConverter : JsonDeserializer<ColorStyle> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ColorStyle? {
        // All three groups go through the context, so a missing context fails before any JSON is
        // read.
        if (context == null) throw NullPointerException("context is null")

        if (json == null || json.isJsonNull) return null
        val jsonObject = json.asJsonObject

        // An absent key gives a null result, which the non-null declared types reject, so all
        // three groups must be present.
        val brand: ColorBrandStyle = context.deserialize(jsonObject["brand"], ColorBrandStyle::class.java)
        val utility: ColorUtilityStyle = context.deserialize(jsonObject["utility"], ColorUtilityStyle::class.java)
        val greyScale: ColorGreyScaleStyle = context.deserialize(jsonObject["greyScale"], ColorGreyScaleStyle::class.java)

        return ColorStyle(
            brand = brand,
            utility = utility,
            greyScale = greyScale
        )
    }
}
