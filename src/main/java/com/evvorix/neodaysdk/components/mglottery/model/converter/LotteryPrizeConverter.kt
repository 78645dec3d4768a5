/*
 * Gson uses this deserializer for LotteryPrize through the annotation on that class, and
 * LotteryDrawConverter reaches it when decoding a draw's prize. It reads id and lotteryId as
 * strings, reads prize_type and prize_data by their snake_case keys, and returns null for a null
 * or JSON null element.
 */
package com.evvorix.neodaysdk.components.mglottery.model.converter

import json.deserializeAs
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.evvorix.neodaysdk.components.mglottery.model.LotteryPrize
import com.evvorix.neodaysdk.components.mglottery.model.LotteryPrizeData
import java.lang.reflect.Type

class LotteryPrizeConverter : JsonDeserializer<LotteryPrize> {
    override fun deserialize(
        element: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): LotteryPrize? {
        if (context == null)
            throw Exception("Unable to parse LotteryPrize. context is null.")

        if (element == null || element.isJsonNull) return null

        with(element.asJsonObject) {
            val id = get("id").asString ?: throw Exception("Unable to parse LotteryPrize. id is null.")
            val lotteryId = get("lotteryId").asString ?: throw Exception("Unable to parse LotteryPrize. lotteryId is null.")
            val prizeType = get("prize_type").asString ?: throw Exception("Unable to parse LotteryPrize. prize_type is null.")
            // prize_data is handed to deserializeAs as LotteryPrizeData, whose annotated converter
            // keeps the raw object; a null result throws, so every prize carries a data object.
            val prizeData = deserializeAs(context, get("prize_data"), LotteryPrizeData::class.java) ?: throw Exception("Unable to parse LotteryPrize. prize_data is null.")

            return@deserialize LotteryPrize(
                id = id,
                lotteryId = lotteryId,
                prizeType = prizeType,
                prizeData = prizeData,
            )
        }
    }
}
