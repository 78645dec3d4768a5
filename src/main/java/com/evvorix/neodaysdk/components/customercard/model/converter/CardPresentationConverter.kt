/*
 * Gson deserializer for CardPresentation that reads four show flags as required booleans and
 * treats avatar, data fields, currency and buttons as optional. Each optional part becomes null
 * unless it has the expected JSON shape. Nested avatar, currency and button objects go to the
 * context, so their own adapters parse them.
 */
package com.evvorix.neodaysdk.components.customercard.model.converter

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.evvorix.neodaysdk.components.customercard.model.CardButton
import com.evvorix.neodaysdk.components.customercard.model.CardPresentation
import com.evvorix.neodaysdk.components.stdlib2.MediaType
import java.lang.reflect.Type

class CardPresentationConverter : JsonDeserializer<CardPresentation?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): CardPresentation? {
        context ?: throw Exception("Unable to parse CardPresentation. context is null.")
        if (json == null || json is JsonNull) return null
        val jsonObject = json.asJsonObject

        // Each show_ key must be present and boolean or reading it throws, yet its content may
        // still be null, so show_currency can be true with no currency object.
        return CardPresentation(
            showAvatar = jsonObject.get("show_avatar").asBoolean,
            avatar = jsonObject.get("avatar").let { if(it is JsonObject) context.deserialize(it, MediaType::class.java) else null},
            showData = jsonObject.get("show_data").asBoolean,
            dataFields = jsonObject.get("data_fields").let{ if(it is JsonNull || it !is JsonArray) null else {
                // Copies each element as a string in order, so ["name", "email"] becomes a
                // two-item list, and a non-string element throws.
                val result = ArrayList<String>()
                val dataFieldsArray = it.asJsonArray
                for(index in 0 until dataFieldsArray.size()) {
                    result.add(dataFieldsArray.get(index).asString)
                }
                result
            }},
            showCurrency = jsonObject.get("show_currency").asBoolean,
            currency = CardCurrencyConverter.deserializeIfObject(jsonObject.get("currency"), context),
            showButtons = jsonObject.get("show_buttons").asBoolean,
            buttons = jsonObject.get("buttons").let{if (it is JsonNull || it !is JsonArray) null else {
                // Buttons keep the array order, and an empty array gives an empty list, not null.
                val result = ArrayList<CardButton>()
                val cardButtonsArray = it.asJsonArray
                for(i in 0 until cardButtonsArray.size()) {
                    result.add(context.deserialize(cardButtonsArray.get(i), CardButton::class.java))
                }
                result
            }}
        )
    }
}
