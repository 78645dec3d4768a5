/*
 * Normalises an error body whose "errors" member comes in two shapes into one flat list of message
 * strings inside UseUppcErrorResponse. An array is read element by element. Any other value is
 * treated as an object mapping field names to message lists, which is decoded through the context
 * and flattened. Null input returns null.
 */
package com.evvorix.neodaysdk.components.stack.converters

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.reflect.TypeToken
import com.evvorix.neodaysdk.components.stack.response.UseUppcErrorResponse
import java.lang.reflect.Type

class UseUppcErrorResponseConverter : JsonDeserializer<UseUppcErrorResponse?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): UseUppcErrorResponse? {
        if (json != null && json !is JsonNull) {
            val obj = json.asJsonObject
            // "errors" is either a plain list of messages or a map of field name to messages
            val errorsEl = obj.get("errors")
            if (errorsEl is JsonArray) {
                val errorsArray = errorsEl.asJsonArray
                val errors = mutableListOf<String>()
                // The try wraps the whole loop, so the first element with no string form stops
                // reading and keeps only the earlier messages: ["a", {}, "b"] gives ["a"].
                try {
                    for (error in errorsArray) {
                        errors.add(error.asString)
                    }
                } catch (e: Exception) {
                    // ignore
                }
                return UseUppcErrorResponse(errors)
            } else {
                // This branch runs for every non-array value, so a missing or primitive "errors"
                // makes this line throw.
                val errorsObj = errorsEl.asJsonObject
                // The set drops messages repeated across fields, with order following HashMap
                // iteration: {"a":["required"],"b":["required","too long"]} yields "required" once
                // plus "too long".
                val errors = mutableSetOf<String>()
                context.deserialize<HashMap<String, List<String>>>(
                    errorsObj,
                    object :
                        TypeToken<HashMap<String, List<String>>>() {}.type
                )!!
                    .let { map ->
                        errors.addAll(map.flatMap { entry -> entry.value })
                    }
                return UseUppcErrorResponse(errors.toList())
            }
        }
        return null
    }
}
