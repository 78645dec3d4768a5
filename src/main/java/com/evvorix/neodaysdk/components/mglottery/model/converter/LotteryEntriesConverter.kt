/*
 * Reads a JSON object that holds an entries array and an entries_count number into LotteryEntries,
 * decoding each array item as LotteryEntry through the Gson context. A null or JSON null input
 * gives null, while a null or non-array entries value, or a missing count, ends in an exception.
 */
package com.evvorix.neodaysdk.components.mglottery.model.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.evvorix.neodaysdk.components.mglottery.model.LotteryEntries
import com.evvorix.neodaysdk.components.mglottery.model.LotteryEntry
import java.lang.reflect.Type

class LotteryEntriesConverter : JsonDeserializer<LotteryEntries> {
    override fun deserialize(
        element: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): LotteryEntries? {
        if (context == null)
            throw Exception("Unable to parse LotteryEntries. context is null.")

        if (element == null || element.isJsonNull) return null

        with(element.asJsonObject) {
            val entries = run {
                var entries: ArrayList<LotteryEntry>? = null
                val jsonElEntries = get("entries")

                // An empty array is valid and gives an empty list.
                if (!jsonElEntries.isJsonNull && jsonElEntries.isJsonArray) {
                    entries = ArrayList()
                    val jsonArrayEntries = jsonElEntries.asJsonArray
                    for (i in 0 until jsonArrayEntries.size()) {
                        entries.add(context.deserialize(jsonArrayEntries[i], LotteryEntry::class.java))
                    }
                }

                entries ?: throw Exception("Unable to parse LotteryEntries. entries is null.")
            }

            // The count is taken as sent and never compared with the list, so 3 entries with
            // entries_count 10 produce a count of 10.
            val entriesCount = get("entries_count").asInt

            return@deserialize LotteryEntries(
                entries = entries,
                entriesCount = entriesCount,
            )
        }
    }
}
