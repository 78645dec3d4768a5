/*
 * Reads a counter response shaped as a JSON array and takes the count member of its first element
 * as the result of a StackCounterNumberResponse.
 */
package com.evvorix.neodaysdk.components.stack.converters

import jsonutils.ContextDeserializer
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.evvorix.neodaysdk.components.stack.response.StackCounterNumberResponse
import java.lang.reflect.Type

public class StackCounterNumberResponseConverter : JsonDeserializer<StackCounterNumberResponse?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): StackCounterNumberResponse? {
        // Any element that is not an array, JsonNull included, gives null, as does a null context.
        if (json == null || context == null || json is JsonNull || json !is JsonArray) return null

        // An empty array leaves firstElement null, and the safe calls then pass null on as the
        // count element. A null count is stored as an empty string, so result is never null.
        val firstElement: JsonElement? = json.asJsonArray.firstOrNull()
        val count = ContextDeserializer.deserialize(
            context,
            firstElement?.asJsonObject?.get("count"),
            String::class.java
        )

        return StackCounterNumberResponse(
            result = count ?: ""
        )
    }
}
