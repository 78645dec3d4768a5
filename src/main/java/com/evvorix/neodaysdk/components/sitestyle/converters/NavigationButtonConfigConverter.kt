/*
 * Builds a NavigationButtonConfig from a JSON object. The radius member becomes cornerRadius, the
 * two colour members are passed to the context as ColorStyleMode, and iconImage is read as a plain
 * string through the context.
 */
package com.evvorix.neodaysdk.components.sitestyle.converters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.evvorix.neodaysdk.components.sitestyle.model.ColorStyleMode
import com.evvorix.neodaysdk.components.sitestyle.model.NavigationButtonConfig
import java.lang.reflect.Type

internal class NavigationButtonConfigConverter : JsonDeserializer<NavigationButtonConfig> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): NavigationButtonConfig? {
        if (context == null) throw NullPointerException("context is null")

        if (json == null || json.isJsonNull) return null

        val jsonObject = json.asJsonObject

        return NavigationButtonConfig(
            cornerRadius = jsonObject["radius"].asInt,
            backgroundColor = context.deserialize<ColorStyleMode>(jsonObject["backgroundColor"], ColorStyleMode::class.java),
            iconImage = context.deserialize<String>(jsonObject["iconImage"], String::class.java),
            iconColor = context.deserialize<ColorStyleMode>(jsonObject["iconColor"], ColorStyleMode::class.java)
        )
    }
}
