package com.evvorix.neodaysdk.components.customercard.model

import com.evvorix.neodaysdk.components.customercard.model.converter.CardCurrencyConverter
import com.evvorix.neodaysdk.components.stdlib2.MediaTypeDataClass
import com.google.gson.annotations.JsonAdapter

/** The balance shown on the card: the value of a stack block, with its prefix and suffix. */
@JsonAdapter(CardCurrencyConverter::class)
data class CardCurrency(
    val stackId: String,
    val blockId: String,
    val image: MediaTypeDataClass?,
    val prefix: String,
    val suffix: String,
)
