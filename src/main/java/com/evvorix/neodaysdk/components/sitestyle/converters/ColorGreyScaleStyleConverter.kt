/*
 * Turns a JSON object with black, grey and white members into a ColorGreyScaleStyle. Each member
 * is deserialized as a ColorValueStyle through the Gson context. JSON null gives null, and any
 * other non-object element makes asJsonObject throw.
 */
package com.evvorix.neodaysdk.components.sitestyle.converters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.evvorix.neodaysdk.components.sitestyle.model.ColorGreyScaleStyle
import com.evvorix.neodaysdk.components.sitestyle.model.ColorValueStyle
import java.lang.reflect.Type

internal class ColorGreyScaleStyleConverter : JsonDeserializer<ColorGreyScaleStyle> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ColorGreyScaleStyle? {
        // Checked first because all three members are read through the context.
        if (context == null) throw NullPointerException("context is null")

        if (json == null || json.isJsonNull) return null

        val jsonObject = json.asJsonObject

        // All three keys are required: a missing key comes back as null, and the non-null declared
        // type stops the whole object from being built.
        val black: ColorValueStyle = context.deserialize(jsonObject["black"], ColorValueStyle::class.java)
        val grey: ColorValueStyle = context.deserialize(jsonObject["grey"], ColorValueStyle::class.java)
        val white: ColorValueStyle = context.deserialize(jsonObject["white"], ColorValueStyle::class.java)

        return ColorGreyScaleStyle(
            black = black,
            grey = grey,
            white = white
        )
    }
}
