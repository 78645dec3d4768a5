/*
 * Builds a StackInputMethodModel from a JSON object holding a required name string and an optional
 * data object.
 */
package com.evvorix.neodaysdk.components.stack.converters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.evvorix.neodaysdk.components.stack.model.StackInputMethodModel
import java.lang.reflect.Type

public class StackInputMethodModelConverter :
    JsonDeserializer<StackInputMethodModel?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): StackInputMethodModel? {
        // A null context throws before the json checks, so even a null element fails when there is
        // no context.
        if (context == null) {
            throw Exception("Unable to parse CouponSlip. context is null.")
        }

        if (json == null || json is JsonNull) return null

        val jsonObject = json.asJsonObject

        val dataElement = jsonObject.get("data")
        // data is kept only when it is a JSON object. A missing key, a JSON null or any other
        // value such as a string leaves data null instead of failing.
        val dataObject: JsonObject? = if (dataElement != null && dataElement.isJsonObject) {
            jsonObject.get("data").asJsonObject
        } else {
            null
        }
        return StackInputMethodModel(
            name = jsonObject.get("name").asString,
            data = dataObject
        )
    }
}
