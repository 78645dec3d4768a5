/*
 * Builds a LotteryEntry from a JSON object whose keys mix styles: lottery_id is snake_case while
 * userId and receivedAt are camelCase, so each key must match exactly as written here. A null or
 * JSON null element gives a null entry, and any of the five fields being absent or null ends
 * parsing with an exception.
 */
package com.evvorix.neodaysdk.components.mglottery.model.converter

import json.deserializeAs
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.evvorix.neodaysdk.components.mglottery.model.LotteryEntry
import org.joda.time.DateTime
import java.lang.reflect.Type

class LotteryEntryConverter : JsonDeserializer<LotteryEntry> {
    override fun deserialize(
        element: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): LotteryEntry? {
        if (context == null)
            throw Exception("Unable to parse LotteryEntry. context is null.")

        if (element == null || element.isJsonNull) return null

        with(element.asJsonObject) {
            val id = get("id").asString ?: throw Exception("Unable to parse LotteryEntry. id is null.")
            val lotteryId = get("lottery_id").asString ?: throw Exception("Unable to parse LotteryEntry. lottery_id is null.")
            val userId = get("userId").asString ?: throw Exception("Unable to parse LotteryEntry. userId is null.")
            val value = get("value").asString ?: throw Exception("Unable to parse LotteryEntry. value is null.")
            // receivedAt is the only nested value, decoded as a DateTime through deserializeAs; a
            // null result throws, so every entry carries a timestamp.
            val receivedAt = deserializeAs(context, get("receivedAt"), DateTime::class.java) ?: throw Exception("Unable to parse LotteryEntry. receivedAt is null.")

            return@deserialize LotteryEntry(
                id = id,
                lotteryId = lotteryId,
                userId = userId,
                value = value,
                receivedAt = receivedAt,
            )
        }
    }
}
