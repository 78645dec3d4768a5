package com.evvorix.neodaysdk.components.customercard.model

import com.evvorix.neodaysdk.components.customercard.LoyaltyCardIdentifier
import com.evvorix.neodaysdk.components.customercard.model.converter.CustomerCardConverter
import com.google.gson.annotations.JsonAdapter

/** A loyalty card of the user, as the gateway's card endpoint sends it. */
@JsonAdapter(CustomerCardConverter::class)
data class CustomerCard(
    val id: String,
    val userId: List<String>,
    val identifier: LoyaltyCardIdentifier,
    val state: CardState?,
    val definition: CardDefinition,
    val tier: CardTier,
    val expiration: String?,
    val stateText: String,
)
