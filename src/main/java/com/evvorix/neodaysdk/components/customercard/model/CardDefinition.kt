package com.evvorix.neodaysdk.components.customercard.model

import com.evvorix.neodaysdk.components.customercard.model.converter.CardDefinitionConverter
import com.google.gson.annotations.JsonAdapter

/** What a card looks like: how its number is represented and what the card face shows. */
@JsonAdapter(CardDefinitionConverter::class)
data class CardDefinition(
    val id: String?,
    val name: String,
    val representation: CardRepresentation,
    val cardPresentation: CardPresentation,
)
