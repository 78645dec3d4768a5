/*
 * Gson deserializer for CardCurrency that reads stack id, block id, prefix and suffix from a JSON
 * object and hands the image to the context. Its companion helper lets other converters parse an
 * optional currency field, giving null for anything that is not an object.
 */
package com.evvorix.neodaysdk.components.customercard.model.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.evvorix.neodaysdk.components.customercard.model.CardCurrency
import com.evvorix.neodaysdk.components.stdlib2.MediaTypeDataClass
import java.lang.reflect.Type

class CardCurrencyConverter : JsonDeserializer<CardCurrency?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): CardCurrency? {
        context ?: throw Exception("Unable to parse CardCurrency. context is null.")
        // A null or JsonNull element yields null rather than a currency.
        if (json == null || json is JsonNull) return null
        val jsonObject = json.asJsonObject

        // stack_id, prefix and suffix must be present strings or reading them throws, while a
        // missing block_id becomes an empty string.
        return CardCurrency(
            stackId = jsonObject.get("stack_id").asString,
            blockId = jsonObject.get("block_id")?.asString ?: "",
            image = context.deserialize(jsonObject.get("image"), MediaTypeDataClass::class.java),
            prefix = jsonObject.get("prefix").asString,
            suffix = jsonObject.get("suffix").asString
        )
    }

    companion object {
        // Deserializes the element only when it is a JSON object, otherwise returns null
        fun deserializeIfObject(json: JsonElement, context: JsonDeserializationContext): CardCurrency? =
            if (json is JsonObject) context.deserialize(json, CardCurrency::class.java) else null
    }
}
