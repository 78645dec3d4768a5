/*
 * Builds the default card definition from its JSON, or returns null when the body is absent or
 * JSON null. Id and name are read directly. Layout, representation and presentation go through the
 * deserialization context to their own adapters. Every entry of card_tiers is then parsed as a
 * CardTier, keeping the array order.
 */
package com.evvorix.neodaysdk.components.customercard.model.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonArray
import com.evvorix.neodaysdk.components.customercard.model.CardLayoutName
import com.evvorix.neodaysdk.components.customercard.model.CardPresentation
import com.evvorix.neodaysdk.components.customercard.model.CardRepresentationType
import com.evvorix.neodaysdk.components.customercard.model.CardTier
import com.evvorix.neodaysdk.components.customercard.model.CustomerCardDefaultDefinitionResponse
import java.lang.reflect.Type

internal class CustomerCardDefaultDefinitionResponseConverter: JsonDeserializer<CustomerCardDefaultDefinitionResponse> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): CustomerCardDefaultDefinitionResponse? {
        if (context == null) throw NullPointerException("context is null")
        // Null and JSON null input give a null response rather than an exception, which matches
        // the endpoint's nullable return type.
        if (json == null || json is JsonNull) {
            return null
        }

        val cardDefinition = json.asJsonObject

        val id = cardDefinition["id"].asString
        val name = cardDefinition["name"].asString
        val cardLayout = context.deserialize<CardLayoutName>(cardDefinition["card_layout"], CardLayoutName::class.java)
        val representation = context.deserialize<CardRepresentationType>(cardDefinition["representation"], CardRepresentationType::class.java)
        val cardPresentation = context.deserialize<CardPresentation>(cardDefinition["card_presentation"], CardPresentation::class.java)

        val tiersJson = cardDefinition["card_tiers"]
        // A missing key gives Kotlin null, which also fails the !is JsonArray check, so an absent,
        // null or non-array card_tiers all throw. An empty array passes and gives an empty tier
        // list.
        if (tiersJson is JsonNull || tiersJson !is JsonArray) {
            throw RuntimeException("Invalid card_tiers json.")
        }

        val tiers = mutableListOf<CardTier>()
        for (i in tiersJson) {
            tiers.add(context.deserialize<CardTier>(i, CardTier::class.java))
        }

        return CustomerCardDefaultDefinitionResponse(
            id,
            name,
            cardLayout,
            representation,
            cardPresentation,
            tiers
        )
    }
}
