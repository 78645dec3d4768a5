/*
 * Unwraps a response envelope whose only content is the "result" member. It decodes that member as
 * StackTransactionsResult through the context and wraps it in StackTransactionsResponse. A null
 * element or JSON null returns null, but a present envelope must carry a result.
 */
package com.evvorix.neodaysdk.components.stack.converters

import jsonutils.deserializeOrNull
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.evvorix.neodaysdk.components.stack.response.StackTransactionsResponse
import com.evvorix.neodaysdk.components.stack.response.StackTransactionsResult
import java.lang.reflect.Type

class StackTransactionsResponseConverter : JsonDeserializer<StackTransactionsResponse?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): StackTransactionsResponse? {
        if (json != null && json !is JsonNull) {
            val jsonObject = json.asJsonObject
            val resultValue = jsonObject.get("result")
            // When deserializeOrNull yields null, no response is built and a NullPointerException
            // with a fixed message is thrown instead.
            val result = context.deserializeOrNull(resultValue, StackTransactionsResult::class.java)
            return StackTransactionsResponse(
                result ?: throw NullPointerException("result field is null or not found.")
            )
        }
        return null
    }
}
