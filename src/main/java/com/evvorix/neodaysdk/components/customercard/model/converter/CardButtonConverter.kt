/*
 * Gson deserializer that builds a CardButton from a JSON object, handing its image and deeplink
 * parts back to the context so the adapters for those types parse them.
 */
package com.evvorix.neodaysdk.components.customercard.model.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.evvorix.neodaysdk.components.customercard.model.CardButton
import com.evvorix.neodaysdk.components.deeplink.model.DeepLink
import com.evvorix.neodaysdk.components.stdlib2.MediaTypeDataClass
import java.lang.reflect.Type

class CardButtonConverter: JsonDeserializer<CardButton?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): CardButton? {
        // A null context throws before the null check, so even a null element fails without a
        // context.
        context ?: throw Exception("Unable to parse CardButton. context is null.")
        if (json == null || json is JsonNull) return null
        val jsonObject = json.asJsonObject

        // The text key must be present and a string, or reading it throws.
        return CardButton(
            text = jsonObject.get("text").asString,
            image = context.deserialize(jsonObject.get("image"), MediaTypeDataClass::class.java),
            deeplink = context.deserialize(jsonObject.get("deeplink"), DeepLink::class.java)
        )
    }
}
