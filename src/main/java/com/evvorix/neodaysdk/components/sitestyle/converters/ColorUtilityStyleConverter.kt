/*
 * Builds a ColorUtilityStyle from the four status colours good, caution, alert and info. Each is
 * read from the JSON object as a ColorValueStyle through the Gson context. JSON null returns null,
 * and a non-object element makes asJsonObject throw.
 */
package com.evvorix.neodaysdk.components.sitestyle.converters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.evvorix.neodaysdk.components.sitestyle.model.ColorUtilityStyle
import com.evvorix.neodaysdk.components.sitestyle.model.ColorValueStyle
import java.lang.reflect.Type

internal class ColorUtilityStyleConverter : JsonDeserializer<ColorUtilityStyle> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ColorUtilityStyle? {
        // The context drives every member read, so a call without one is rejected first.
        if (context == null) throw NullPointerException("context is null")

        if (json == null || json.isJsonNull) return null

        val jsonObject = json.asJsonObject

        // All four keys are required. A missing one comes back as null, and the non-null declared
        // type makes the method throw instead of returning a partial style.
        val good: ColorValueStyle = context.deserialize(jsonObject["good"], ColorValueStyle::class.java)
        val caution: ColorValueStyle = context.deserialize(jsonObject["caution"], ColorValueStyle::class.java)
        val alert: ColorValueStyle = context.deserialize(jsonObject["alert"], ColorValueStyle::class.java)
        val info: ColorValueStyle = context.deserialize(jsonObject["info"], ColorValueStyle::class.java)

        return ColorUtilityStyle(
            good = good,
            caution = caution,
            alert = alert,
            info = info
        )
    }
}
