/*
 * Decodes the middle level of the transactions response. The "blocks" array is delegated to the
 * Gson context as a list of StackTransactionsBlocksResult, so each block runs through the adapter
 * registered for that type. A null element or JSON null returns null.
 */
package com.evvorix.neodaysdk.components.stack.converters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.reflect.TypeToken
import com.evvorix.neodaysdk.components.stack.response.StackTransactionsBlocksResult
import com.evvorix.neodaysdk.components.stack.response.StackTransactionsResult
import java.lang.reflect.Type

class StackTransactionsResultConverter : JsonDeserializer<StackTransactionsResult?> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext): StackTransactionsResult? {
        if (json != null && json !is JsonNull) {
            val jsonObject = json.asJsonObject
            // Captures List<StackTransactionsBlocksResult> as a runtime Type, so the elements are
            // decoded as blocks rather than untyped values.
            val listType = object : TypeToken<List<StackTransactionsBlocksResult>?>() {}.type
            return StackTransactionsResult(
                blocks = context.deserialize(jsonObject["blocks"], listType)
            )
        }
        return null
    }
}
