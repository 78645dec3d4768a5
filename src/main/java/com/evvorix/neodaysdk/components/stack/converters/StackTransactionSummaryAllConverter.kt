/*
 * Builds a StackTransactionSummaryAll from a JSON object by reading two string identifiers and
 * three long amounts directly, with no nested deserialization. It returns null when either the
 * element or the context is null, even though the context is never used.
 */
package com.evvorix.neodaysdk.components.stack.converters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.evvorix.neodaysdk.components.stack.model.StackTransactionSummaryAll
import java.lang.reflect.Type

class StackTransactionSummaryAllConverter : JsonDeserializer<StackTransactionSummaryAll> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): StackTransactionSummaryAll? {
        if (json != null && context != null) {
            // asJsonObject throws for arrays and primitives, and a missing key makes the lookup
            // yield null, so the chained asString or asLong throws rather than giving a default.
            val obj = json.asJsonObject
            return StackTransactionSummaryAll(
                stackInstanceId = obj["stack_instance_id"].asString,
                blockId = obj["block_id"].asString,
                transactionValue = obj["transaction_value"].asLong,
                consumptionValue = obj["consumption_value"].asLong,
                remainingValue = obj["remaining_value"].asLong,
            )
        }
        return null
    }
}
