package com.evvorix.neodaysdk.components.customercard.model

import com.evvorix.neodaysdk.components.customercard.model.converter.CardRepresentationConverter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.JsonObject

/** How the card number is represented (as a code of the given type) and on which layout. */
@JsonAdapter(CardRepresentationConverter::class)
data class CardRepresentation(
    val type: CardRepresentationType?,
    val layoutName: CardLayoutName?,
    val data: JsonObject,
)
