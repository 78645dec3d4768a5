package hu.jalbenex.core.data.network.model.customer

/** Parts of the programme a market may switch on or off (the enabled_features resource). */
enum class Feature {
    PARTNER_OFFERS,
    BCM,
    SUBSCRIPTIONS,
}
