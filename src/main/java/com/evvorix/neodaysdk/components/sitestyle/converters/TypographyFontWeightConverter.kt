/*
 * Maps a font-weight JSON primitive onto three TypographyWeight values. Numbers and numeric
 * strings share one numeric table, and other strings use a name table. An unknown value is logged
 * and becomes null, while a boolean primitive throws.
 */
package com.evvorix.neodaysdk.components.sitestyle.converters

import android.util.Log
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.evvorix.neodaysdk.components.sitestyle.model.TypographyStyleMode.TypographyWeight
import java.lang.reflect.Type

internal class TypographyFontWeightConverter
    : JsonDeserializer<TypographyWeight> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): TypographyWeight? = when {
        // An object or array passes this check, and asJsonPrimitive then throws.
        json == null || json is JsonNull -> null
        else -> json.asJsonPrimitive.let { primitive ->
            when {
                // asInt truncates, so 700.9 maps to BOLD, while 500 falls through to a logged
                // null.
                primitive.isNumber -> primitive.asInt.fromNumeric()
                // Numeric strings are treated as numeric weights, anything else as a weight name
                primitive.isString -> primitive.asString.let { raw ->
                    when (val number = raw.toIntOrNull()) {
                        // Name matching is case-sensitive: "bold" gives BOLD, but "Bold" is logged
                        // and yields null. The string "700" parses to a number and also gives
                        // BOLD.
                        null -> raw.fromText()
                        else -> number.fromNumeric()
                    }
                }

                else -> throw Exception("Unable to parse TypographyStyleMode.TypographyWeight")
            }
        }
    }

    // region Utils
    private fun Int.fromNumeric() = when (this) {
        400 -> TypographyWeight.REGULAR
        700 -> TypographyWeight.BOLD
        200 -> TypographyWeight.EXTRA_LIGHT
        else -> {
            Log.e(TAG, "Unsupported font-weight (numeric): $this")
            null
        }
    }

    // Both normal and regular map to REGULAR.
    private fun String.fromText() = when (this) {
        "normal", "regular" -> TypographyWeight.REGULAR
        "bold" -> TypographyWeight.BOLD
        "extra_light" -> TypographyWeight.EXTRA_LIGHT
        else -> {
            Log.e(TAG, "Unsupported font-weight (text): $this")
            null
        }
    }
    // endregion

    companion object {
        private val TAG = "TypographyFontWeightConverter"
    }
}
