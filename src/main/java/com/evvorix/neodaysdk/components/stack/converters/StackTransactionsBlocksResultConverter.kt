/*
 * Decodes one block of stack transactions into an instruction string and a list of
 * StackTransaction. The list is delegated to the Gson context with a captured generic type, so
 * each element passes through the adapter registered for StackTransaction. A null element or JSON
 * null returns null.
 */
package com.evvorix.neodaysdk.components.stack.converters

import jsonutils.getStringOrNull
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.reflect.TypeToken
import com.evvorix.neodaysdk.components.stack.model.StackTransaction
import com.evvorix.neodaysdk.components.stack.response.StackTransactionsBlocksResult
import java.lang.reflect.Type

class StackTransactionsBlocksResultConverter : JsonDeserializer<StackTransactionsBlocksResult?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): StackTransactionsBlocksResult? {
        if (json != null && json !is JsonNull) {
            val jsonObject = json.asJsonObject
            // The anonymous TypeToken subclass keeps the List<StackTransaction> element type that
            // erasure would otherwise lose, so the context builds typed items.
            val listType = object : TypeToken<List<StackTransaction>?>() {}.type
            // When getStringOrNull returns null, instruction falls back to an empty string, so the
            // result never carries a null instruction.
            return StackTransactionsBlocksResult(
                instruction = getStringOrNull("instruction", jsonObject) ?: "",
                transactions = context.deserialize(
                    jsonObject["transactions"],
                    listType
                )
            )
        }
        return null
    }
}
