package com.evvorix.neodaysdk.components.customercard.model

import com.evvorix.neodaysdk.components.customercard.model.converter.CardPresentationConverter
import com.evvorix.neodaysdk.components.stdlib2.MediaType
import com.google.gson.annotations.JsonAdapter

/** What the card face shows: avatar, user data fields, a currency balance and buttons. */
@JsonAdapter(CardPresentationConverter::class)
data class CardPresentation(
    val showAvatar: Boolean,
    val avatar: MediaType?,
    val showData: Boolean,
    val dataFields: ArrayList<String>?,
    val showCurrency: Boolean,
    val currency: CardCurrency?,
    val showButtons: Boolean,
    val buttons: ArrayList<CardButton>?,
)
