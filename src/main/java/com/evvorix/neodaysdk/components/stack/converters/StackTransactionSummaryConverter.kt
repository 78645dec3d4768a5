/*
 * Turns a JSON object into a StackTransactionSummary. The five flat id and amount fields are read
 * directly. The nested last_transaction is handed back to the Gson context, so whatever adapter is
 * registered for StackTransaction decodes it. A null element or context gives null.
 */
package com.evvorix.neodaysdk.components.stack.converters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.evvorix.neodaysdk.components.stack.model.StackTransaction
import com.evvorix.neodaysdk.components.stack.model.StackTransactionSummary
import java.lang.reflect.Type

class StackTransactionSummaryConverter : JsonDeserializer<StackTransactionSummary> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): StackTransactionSummary? {
        if (json != null && context != null) {
            val obj = json.asJsonObject
            // Each flat field is mandatory, because a missing key yields null and the chained
            // asString or asLong throws. last_transaction is delegated instead of being read
            // directly.
            return StackTransactionSummary(
                stackInstanceId = obj["stack_instance_id"].asString,
                blockId = obj["block_id"].asString,
                transactionValue = obj["transaction_value"].asLong,
                consumptionValue = obj["consumption_value"].asLong,
                remainingValue = obj["remaining_value"].asLong,
                lastTransaction = context.deserialize(
                    obj["last_transaction"],
                    StackTransaction::class.java
                )
            )
        }
        return null
    }
}
