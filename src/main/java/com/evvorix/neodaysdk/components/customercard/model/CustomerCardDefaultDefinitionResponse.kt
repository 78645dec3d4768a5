/*
 * Holds a card definition parsed by its Gson converter and turns it into a placeholder customer
 * card built from its id, name, layout, representation type and first tier.
 */
package com.evvorix.neodaysdk.components.customercard.model

import com.google.gson.JsonObject
import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.customercard.LoyaltyCardIdentifier
import com.evvorix.neodaysdk.components.customercard.model.converter.CustomerCardDefaultDefinitionResponseConverter

@JsonAdapter(CustomerCardDefaultDefinitionResponseConverter::class)
data class CustomerCardDefaultDefinitionResponse(
    val id: String,
    val name: String,
    val cardLayout: CardLayoutName,
    val representationType: CardRepresentationType,
    val cardPresentation: CardPresentation,
    val cardTiers: List<CardTier>,
) {
    fun convertToCustomerCard(identifier: LoyaltyCardIdentifier, showButtons: Boolean, buttons: ArrayList<CardButton>? = null) : CustomerCard {
        // The card gets the id guest, no user ids, state or expiration, and an empty
        // representation data object. Its new presentation hides avatar and data fields, shows
        // currency with none set, and takes buttons from the arguments. cardTiers.first() throws
        // NoSuchElementException when the tier list is empty.
        return CustomerCard(
            id = "guest",
            userId = ArrayList(),
            identifier = identifier,
            state = null,
            definition = CardDefinition(id, name, CardRepresentation(representationType, cardLayout, JsonObject()), CardPresentation(false, null, false, ArrayList(), true, null, showButtons, buttons)),
            tier = cardTiers.first(),
            expiration = null,
            stateText = ""
        )
    }
}
