package com.evvorix.neodaysdk.components.customercard

/** The number that identifies a loyalty card. */
@JvmInline
value class LoyaltyCardIdentifier(val value: String)
