/*
 * Holds the loyalty texts read from JSON; both welcome messages are required, while the other four
 * may be null.
 */
package hu.jalbenex.core.data.network.model.loyalty

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoyaltyTexts(
    val contextualQuestion: TextResources?,
    val contextualWelcomeMessage1: TextResources,
    val contextualWelcomeMessage2: TextResources,
    val expiryInfo: TextResources?,
    val expiryMessage: TextResources?,
    val progressBalance: TextResources?
)
