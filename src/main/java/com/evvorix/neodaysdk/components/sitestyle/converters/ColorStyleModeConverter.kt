/*
 * Reads a colour choice made of a mode, a tint and an optional custom hex string into a
 * ColorStyleMode. Unlike the other converters, an unreadable mode or tint does not fail. Each
 * falls back to a fixed constant and creates a debug message, so the style still builds. Only
 * customColorHex may remain null.
 */
package com.evvorix.neodaysdk.components.sitestyle.converters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.evvorix.neodaysdk.components.sitestyle.model.ColorStyleMode
import com.evvorix.neodaysdk.components.sitestyle.model.ColorStyleMode.ColorMode
import com.evvorix.neodaysdk.components.sitestyle.model.ColorStyleMode.ColorModeTint
import com.evvorix.neodaysdk.features.debug.NeoDaySDKDebugMessage
import java.lang.reflect.Type

internal class ColorStyleModeConverter : JsonDeserializer<ColorStyleMode> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ColorStyleMode? {
        if (context == null) throw NullPointerException("context is null")

        if (json == null || json.isJsonNull) return null

        val jsonObject = json.asJsonObject
        // The explicit type argument keeps the result nullable. The elvis can then catch both an
        // absent key and a string that matches no constant, and either case becomes
        // ColorMode.TRANSPARENT.
        val mode: ColorMode = context.deserialize<ColorMode>(jsonObject["mode"], ColorMode::class.java)
            ?: run {
                NeoDaySDKDebugMessage("SiteStyle mode cannot be interpreted, a 'clear' color is used instead.")
                ColorMode.TRANSPARENT
            }
        // Uses the same fallback as mode: a missing or unmatched tint becomes
        // ColorModeTint.DEFAULT.
        val tint: ColorModeTint = context.deserialize<ColorModeTint>(jsonObject["tint"], ColorModeTint::class.java)
            ?: run {
                NeoDaySDKDebugMessage("SiteStyle tint cannot be interpreted, a 'default' tint is used instead.")
                ColorModeTint.DEFAULT
            }
        // Declared nullable, so an absent customColorHex simply stays null.
        val customColorHex: String? = context.deserialize(jsonObject["customColorHex"], String::class.java)

        return ColorStyleMode(mode, tint, customColorHex)
    }
}
