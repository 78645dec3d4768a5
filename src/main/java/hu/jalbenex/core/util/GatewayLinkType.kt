package hu.jalbenex.core.util

import androidx.annotation.StringRes
import hu.jalbenex.core.R

/**
 * Pages of the programme's web gateway, each with the string resource holding its address.
 * Entries come in with the screens that link to them.
 */
enum class GatewayLinkType(@StringRes val urlRes: Int) {
    // Driving badges
    BADGES_TERMS_AND_CONDITIONS(R.string.gateway_badges_terms_and_conditions),
    // Profile promotions
    PARTNER_OFFERS(R.string.gateway_partner_offers),
}
