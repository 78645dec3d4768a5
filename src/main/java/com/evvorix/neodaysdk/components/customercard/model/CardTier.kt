/*
 * A loyalty card's tier: its name, an optional image and background, and the colours for the
 * card's texts.
 */
package com.evvorix.neodaysdk.components.customercard.model

import com.evvorix.neodaysdk.components.customercard.model.converter.CardTierConverter
import com.evvorix.neodaysdk.components.stdlib2.MediaTypeDataClass
import com.google.gson.annotations.JsonAdapter

/**
 * Read through CardTierConverter rather than by field reflection.
 */
@JsonAdapter(CardTierConverter::class)
data class CardTier(
    val id: String,
    val name: String,
    val image: MediaTypeDataClass?,
    val background: MediaTypeDataClass?,
    val colorModes: CardTierColorModes?,
)
