/*
 * Builds a ShapeStyle from four nested JSON objects, each deserialized through the Gson context.
 * The button and input members become ShapeConfig, and backButton and closeButton become
 * NavigationButtonConfig. The two shape configs are required, while the navigation buttons are
 * declared nullable, so leaving them out leaves them null.
 */
package com.evvorix.neodaysdk.components.sitestyle.converters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.evvorix.neodaysdk.components.sitestyle.model.NavigationButtonConfig
import com.evvorix.neodaysdk.components.sitestyle.model.ShapeConfig
import com.evvorix.neodaysdk.components.sitestyle.model.ShapeStyle
import java.lang.reflect.Type

internal class ShapeStyleConverter : JsonDeserializer<ShapeStyle> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ShapeStyle? {
        // Every nested read depends on the context, so it is checked before any JSON is touched.
        if (context == null) throw NullPointerException("context is null")

        if (json == null || json.isJsonNull) return null
        val jsonObject = json.asJsonObject

        // Declared non-null, so a missing button or input key stops the whole ShapeStyle from
        // being built.
        val button: ShapeConfig = context.deserialize(jsonObject["button"], ShapeConfig::class.java)
        val input: ShapeConfig = context.deserialize(jsonObject["input"], ShapeConfig::class.java)
        // Nullable declarations let a style omit either navigation button without failing.
        val backButton: NavigationButtonConfig? = context.deserialize(jsonObject["backButton"], NavigationButtonConfig::class.java)
        val closeButton: NavigationButtonConfig? = context.deserialize(jsonObject["closeButton"], NavigationButtonConfig::class.java)

        return ShapeStyle(
            button = button,
            input = input,
            backButton = backButton,
            closeButton = closeButton
        )
    }
}
