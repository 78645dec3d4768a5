/*
 * Builds a LotteryDraw from a Gson JSON object by reading camelCase keys by name, and stops with
 * an exception when a required field is absent or null. Plain fields are read directly. The
 * timestamp, prize and rejection fields go through deserializeAs, and the entries array goes
 * through the Gson context, so nested types use whatever adapters Gson has for them. A null or
 * JSON null draw becomes a null result rather than an error.
 */
package com.evvorix.neodaysdk.components.mglottery.model.converter

import json.deserializeAs
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.evvorix.neodaysdk.components.mglottery.model.LotteryDraw
import com.evvorix.neodaysdk.components.mglottery.model.LotteryDrawEntry
import com.evvorix.neodaysdk.components.mglottery.model.LotteryPrize
import org.joda.time.DateTime
import java.lang.reflect.Type

class LotteryDrawConverter : JsonDeserializer<LotteryDraw> {
    override fun deserialize(
        element: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): LotteryDraw? {
        // The context check runs first, so a null context fails even when the element itself is
        // null.
        if (context == null)
            throw Exception("Unable to parse LotteryDraw. context is null.")

        if (element == null || element.isJsonNull) return null

        // asJsonObject throws if the draw is an array or a primitive, so only a JSON object gets
        // past here.
        with(element.asJsonObject) {
            val id = get("id").asString ?: throw Exception("Unable to parse LotteryDraw. id is null.")
            val byUserId = get("byUserId").asString ?: throw Exception("Unable to parse LotteryDraw. byUserId is null.")
            val lotteryId = get("lotteryId").asString ?: throw Exception("Unable to parse LotteryDraw. lotteryId is null.")
            val at = deserializeAs(context, get("at"), DateTime::class.java) ?: throw Exception("Unable to parse LotteryDraw. at is null.")
            val drawReason = get("drawReason").asString ?: throw Exception("Unable to parse LotteryDraw. drawReason is null.")
            val value = get("value").asString ?: throw Exception("Unable to parse LotteryDraw. value is null.")

            // Only a real array is accepted: a JSON null or non-array value leaves the list null
            // and triggers the throw below, while an empty array yields an empty list.
            val entries = run {
                var entries: ArrayList<LotteryDrawEntry>? = null
                val jsonElEntries = get("entries")

                if (!jsonElEntries.isJsonNull && jsonElEntries.isJsonArray) {
                    entries = ArrayList()
                    val jsonArrayEntries = jsonElEntries.asJsonArray
                    for (i in 0 until jsonArrayEntries.size()) {
                        entries.add(context.deserialize(jsonArrayEntries[i], LotteryDrawEntry::class.java))
                    }
                }

                entries ?: throw Exception("Unable to parse LotteryDraw. entries is null.")
            }

            val isFinalized = get("finalized").asBoolean

            // The prize and both rejection fields are optional: their null results go into the
            // draw unchanged instead of throwing.
            val lotteryPrize = deserializeAs(context, get("prize"), LotteryPrize::class.java)

            val rejectedReason = deserializeAs(context, get("rejectedReason"), String::class.java)
            val rejectingUserId = deserializeAs(context, get("rejectingUserId"), String::class.java)

            return@deserialize LotteryDraw(
                id = id,
                byUserId = byUserId,
                lotteryId = lotteryId,
                at = at,
                drawReason = drawReason,
                value = value,
                entries = entries,
                finalized = isFinalized,
                prize = lotteryPrize,
                rejectedReason = rejectedReason,
                rejectingUserId = rejectingUserId,
            )
        }
    }
}
