/*
 * The site-style colours for the texts on a card of one tier: tier name, card number, state, and
 * date and time. Each of them may be null.
 */
package com.evvorix.neodaysdk.components.customercard.model

import com.evvorix.neodaysdk.components.customercard.model.converter.CardTierColorModesConverter
import com.evvorix.neodaysdk.components.sitestyle.model.ColorStyleMode
import com.google.gson.annotations.JsonAdapter

/**
 * Read through CardTierColorModesConverter.
 */
@JsonAdapter(CardTierColorModesConverter::class)
data class CardTierColorModes(
    val cardTierNameColor: ColorStyleMode?,
    val cardNumberColor: ColorStyleMode?,
    val cardStateColor: ColorStyleMode?,
    val dateAndTimeColor: ColorStyleMode?,
)
