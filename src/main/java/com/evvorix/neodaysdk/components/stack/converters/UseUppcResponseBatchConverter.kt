/*
 * Builds a UseUppcResponse.Batch in which only the id is required. The three allocation numbers
 * are decoded as optional Ints through deserializeOrNull, and tags are decoded one by one as
 * UseUppcResponse.Tag via the context. Tag decoding is lenient, so a bad tags payload empties the
 * list instead of failing the batch. Null input returns null.
 */
package com.evvorix.neodaysdk.components.stack.converters

import jsonutils.deserializeOrNull
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.evvorix.neodaysdk.components.stack.response.UseUppcResponse
import java.lang.reflect.Type

class UseUppcResponseBatchConverter : JsonDeserializer<UseUppcResponse.Batch?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): UseUppcResponse.Batch? {
        if (json != null && json !is JsonNull) {
            val jsonObject = json.asJsonObject
            // id is read directly, so a missing id throws here, while the allocation fields below
            // may come back null.
            val id = jsonObject["id"].asString
            val startingAllocation = context.deserializeOrNull(
                jsonObject["starting_allocation"],
                Int::class.java
            )
            val endingAllocation = context.deserializeOrNull(
                jsonObject["ending_allocation"],
                Int::class.java
            )
            val maxRedeemable = context.deserializeOrNull(
                jsonObject["max_redeemable"],
                Int::class.java
            )

            val tagsEl = jsonObject["tags"]
            // A missing or non-array tags value yields an empty list. Tags for which
            // deserializeOrNull returns null are dropped by mapNotNull, so only decoded tags
            // remain.
            val tags = if (tagsEl is JsonArray) {
                try {
                    tagsEl.mapNotNull { tag ->
                        context.deserializeOrNull(
                            tag,
                            UseUppcResponse.Tag::class.java
                        )
                    }.toMutableList()
                } catch (e: Exception) {
                    // An exception from any single tag discards the whole tag list, not just the
                    // bad entry, after printing its stack trace.
                    e.printStackTrace()
                    mutableListOf()
                }
            } else mutableListOf()

            return UseUppcResponse.Batch(
                id = id,
                startingAllocation = startingAllocation,
                endingAllocation = endingAllocation,
                maxRedeemable = maxRedeemable,
                tags = ArrayList(tags)
            )
        }
        return null
    }
}
