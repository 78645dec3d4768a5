package hu.jalbenex.core.util

import androidx.annotation.StringRes

/**
 * Pages of the programme's web gateway, each with the string resource holding its address.
 * Entries come in with the screens that link to them.
 */
enum class GatewayLinkType(@StringRes val urlRes: Int)
