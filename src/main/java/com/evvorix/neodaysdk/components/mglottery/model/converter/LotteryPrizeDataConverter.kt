/*
 * Wraps the prize_data JSON object in LotteryPrizeData without checking any fields; its getters
 * read keys such as prize_text later, when accessed.
 */
package com.evvorix.neodaysdk.components.mglottery.model.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.evvorix.neodaysdk.components.mglottery.model.LotteryPrizeData
import java.lang.reflect.Type

class LotteryPrizeDataConverter : JsonDeserializer<LotteryPrizeData> {
    override fun deserialize(
        element: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): LotteryPrizeData? {
        if (context == null)
            throw Exception("Unable to parse LotteryPrizeData. context is null.")

        if (element == null || element.isJsonNull) return null

        // asJsonObject throws for arrays or primitives, so only an object reaches the wrapper.
        return LotteryPrizeData(element.asJsonObject)
    }
}
