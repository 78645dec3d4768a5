/*
 * Maps a JSON string onto a ColorMode constant by comparing it, ignoring case, with each
 * constant's rawValue and its alternate spellings. Anything that is not a string primitive, or
 * that matches no constant, gives null rather than an exception.
 */
package com.evvorix.neodaysdk.components.sitestyle.converters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.evvorix.neodaysdk.components.sitestyle.model.ColorStyleMode.ColorMode
import java.lang.reflect.Type

internal class ColorModeConverter : JsonDeserializer<ColorMode> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ColorMode? {
        if (context == null) throw NullPointerException("Unable to parse ColorMode. context is null.")

        if (json == null || json.isJsonNull) return null

        // A number such as 3, or a boolean, is a primitive but not a string, so it skips this
        // branch and falls through to null.
        if (json is JsonPrimitive && json.isJsonPrimitive && json.asJsonPrimitive.isString) {
            val rawValue = json.asString
            // values() is scanned in declaration order and the first match wins, so a spelling
            // shared by two constants resolves to the earlier one.
            return ColorMode.values().firstOrNull { mode ->
                mode.rawValue.equals(
                    rawValue,
                    ignoreCase = true
                ) || mode.alternate.any { it.equals(rawValue, ignoreCase = true) }
            }
        }

        // ColorStyleModeConverter treats this null as an unreadable mode and substitutes
        // ColorMode.TRANSPARENT.
        return null
    }
}
