/*
 * Turns one customer-card JSON object into a CustomerCard. Plain fields are read straight from the
 * object, while state, card definition and tier are passed back to the Gson context so that the
 * adapters registered for those types parse them. The result is built in the constructor's order:
 * id, user ids, identifier, state, definition, tier, expiration, state text.
 */
package com.evvorix.neodaysdk.components.customercard.model.converter

import jsonutils.JsonFieldReader
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.evvorix.neodaysdk.components.customercard.LoyaltyCardIdentifier
import com.evvorix.neodaysdk.components.customercard.model.CardDefinition
import com.evvorix.neodaysdk.components.customercard.model.CardState
import com.evvorix.neodaysdk.components.customercard.model.CardTier
import com.evvorix.neodaysdk.components.customercard.model.CustomerCard
import java.lang.reflect.Type

internal class CustomerCardConverter: JsonDeserializer<CustomerCard> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): CustomerCard {
        // Unlike the response converters, a null element is an error here, not a null result.
        if (context == null || json == null) {
            throw Exception("Unable to parse CustomerCard. json or context is null.")
        }

        val jsonObject = json.asJsonObject

        // A missing key makes get return null, so asString fails with a NullPointerException; the
        // same holds for user_id, identifier and state_text.
        val id = jsonObject["id"].asString

        val userIdArray = jsonObject["user_id"].asJsonArray
        val userId = mutableListOf<String>()

        // Each user_id entry must be a JSON primitive; a nested object or array makes asString
        // throw.
        userIdArray.forEach { el: JsonElement ->
            userId.add(el.asString)
        }

        val identifier = LoyaltyCardIdentifier(jsonObject["identifier"].asString)
        val state = context.deserialize<CardState>(jsonObject["state"], CardState::class.java)

        val definition = context.deserialize<CardDefinition>(jsonObject["card_definition"], CardDefinition::class.java)
        val tier = context.deserialize<CardTier>(jsonObject["card_tier"], CardTier::class.java)
        val expiration = JsonFieldReader.readString("expiration", jsonObject)
        val stateText = jsonObject["state_text"].asString

        return CustomerCard(
            id,
            userId,
            identifier,
            state,
            definition,
            tier,
            expiration,
            stateText
        )
    }
}
