/*
 * Resolves a JSON string to a ColorModeTint constant by matching it, ignoring case, against each
 * tint's rawValue or any entry in its alternate list. Non-strings, JSON null and unmatched strings
 * all yield null rather than an exception.
 */
package com.evvorix.neodaysdk.components.sitestyle.converters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.evvorix.neodaysdk.components.sitestyle.model.ColorStyleMode.ColorModeTint
import java.lang.reflect.Type

internal class ColorModeTintConverter : JsonDeserializer<ColorModeTint> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ColorModeTint? {
        // The context is never used below. The check only rejects a call made without one.
        if (context == null) throw NullPointerException("Unable to parse ColorMode. context is null.")

        if (json == null || json.isJsonNull) return null

        if (json is JsonPrimitive && json.isJsonPrimitive && json.asJsonPrimitive.isString) {
            val rawValue = json.asString
            // The first match in declaration order wins. An input that differs from a rawValue
            // only in letter case still selects that tint.
            return ColorModeTint.values().firstOrNull { tint ->
                tint.rawValue.equals(
                    rawValue,
                    ignoreCase = true
                ) || tint.alternate.any { it.equals(rawValue, ignoreCase = true) }
            }
        }

        // ColorStyleModeConverter replaces this null with ColorModeTint.DEFAULT and creates a
        // debug message.
        return null
    }
}
