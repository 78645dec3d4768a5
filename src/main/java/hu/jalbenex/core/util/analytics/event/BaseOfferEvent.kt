package hu.jalbenex.core.util.analytics.event

import hu.jalbenex.core.util.analytics.StrictAnalyticEvent

/** An event about an offer (a coupon, a challenge): what kind it is and where it was shown. */
abstract class BaseOfferEvent(name: String) : StrictAnalyticEvent(name) {

    enum class OfferType { challenge }

    enum class Location { rewards, home_screen }
}
