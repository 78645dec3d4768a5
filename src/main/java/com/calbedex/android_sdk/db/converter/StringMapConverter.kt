/*
 * Room converter that turns a JSON object string into a map of its top-level keys to string
 * values.
 */
package com.calbedex.android_sdk.db.converter

import androidx.room.TypeConverter
import org.json.JSONObject

object StringMapConverter {
    @TypeConverter
    fun fromJsonToMap(jsonString: String): Map<String, String> {
        val map = mutableMapOf<String, String>()
        val jsonObject = JSONObject(jsonString)

        // optString turns non-string values into text, so {"n":1} maps n to "1".
        jsonObject.keys().forEach { key ->
            val value = jsonObject.optString(key, "")
            map[key] = value
        }

        return map
    }
}
