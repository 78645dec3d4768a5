/*
 * Turns a JSON object such as {"src": "a.png", "alt": "logo"} into a MediaTypeDataClass, passing
 * src first and alt second; JSON null yields null.
 */
package com.evvorix.neodaysdk.components.stdlib2.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.evvorix.neodaysdk.components.stdlib2.MediaTypeDataClass
import java.lang.reflect.Type

class MediaTypeDataClassConverter() : JsonDeserializer<MediaTypeDataClass> {
    override fun deserialize(
            element: JsonElement?,
            type: Type?,
            context: JsonDeserializationContext?
    ): MediaTypeDataClass? {
        return when {
            element != null && element !is JsonNull -> {
                val jsonObject: JsonObject = element.asJsonObject
                // Both keys are required: a missing key gives null and asString then throws, while
                // a number such as 5 reads as "5".
                MediaTypeDataClass(jsonObject["src"].asString, jsonObject["alt"].asString)
            }
            else -> null
        }
    }
}
