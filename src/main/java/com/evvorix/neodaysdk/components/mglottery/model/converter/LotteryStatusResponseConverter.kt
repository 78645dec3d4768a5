/*
 * Builds a LotteryStatusResponse from a JSON object by decoding its single status member as
 * LotteryStatus through deserializeAs. A null or JSON null response gives null, while a null
 * status result raises an exception, so a returned response always holds a status.
 */
package com.evvorix.neodaysdk.components.mglottery.model.converter

import json.deserializeAs
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.evvorix.neodaysdk.components.mglottery.model.LotteryStatus
import com.evvorix.neodaysdk.components.mglottery.model.LotteryStatusResponse
import java.lang.reflect.Type

class LotteryStatusResponseConverter : JsonDeserializer<LotteryStatusResponse> {
    override fun deserialize(
        element: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): LotteryStatusResponse? {
        if (context == null)
            throw Exception("Unable to parse LotteryStatusResponse. context is null.")

        // Returning null here lets a JSON null response map to a null value instead of an error.
        if (element == null || element.isJsonNull) return null

        with(element.asJsonObject) {
            val status = deserializeAs(context, get("status"), LotteryStatus::class.java) ?: throw Exception("Unable to parse LotteryStatusResponse. status is null.")

            return@deserialize LotteryStatusResponse(
                status = status,
            )
        }
    }
}
