/*
 * Maps a JSON object holding a destination string and a data object onto
 * ImageRecognitionInputData, returning null for a missing or JSON null element.
 */
package com.evvorix.neodaysdk.components.stack.converters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.evvorix.neodaysdk.components.stack.model.ImageRecognitionInputData
import java.lang.reflect.Type

public class ImageRecognitionInputDataConverter :
    JsonDeserializer<ImageRecognitionInputData?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): ImageRecognitionInputData? {
        if (json == null || json is JsonNull) return null

        val jsonObject = json.asJsonObject
        // data must itself be a JSON object; asJsonObject throws for a string, an array or a null
        // there.
        return ImageRecognitionInputData(
            jsonObject.get("destination").asString,
            jsonObject.get("data").asJsonObject
        )
    }
}
