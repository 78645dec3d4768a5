/*
 * Turns one JSON object with the snake_case keys entry_id, user_id and received_at into a
 * LotteryDrawEntry. It returns null for a null or JSON null element and throws when any of the
 * three fields is absent or null.
 */
package com.evvorix.neodaysdk.components.mglottery.model.converter

import json.deserializeAs
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.evvorix.neodaysdk.components.mglottery.model.LotteryDrawEntry
import org.joda.time.DateTime
import java.lang.reflect.Type

class LotteryDrawEntryConverter : JsonDeserializer<LotteryDrawEntry> {
    override fun deserialize(
        element: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): LotteryDrawEntry? {
        if (context == null)
            throw Exception("Unable to parse LotteryDrawEntry. context is null.")

        if (element == null || element.isJsonNull) return null

        with(element.asJsonObject) {
            val entryId = get("entry_id").asString ?: throw Exception("Unable to parse LotteryDrawEntry. entry_id is null.")
            val userId = get("user_id").asString ?: throw Exception("Unable to parse LotteryDrawEntry. user_id is null.")
            // received_at is decoded as a DateTime through deserializeAs, so the text it accepts
            // depends on that helper and the Gson context; its exception text begins with
            // LotteryDraw rather than LotteryDrawEntry.
            val receivedAt = deserializeAs(context, get("received_at"), DateTime::class.java) ?: throw Exception("Unable to parse LotteryDraw. received_at is null.")

            return@deserialize LotteryDrawEntry(
                entryId = entryId,
                userId = userId,
                receivedAt = receivedAt,
            )
        }
    }
}
