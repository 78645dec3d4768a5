package hu.jalbenex.core.data.network.model.customer

/**
 * Parts of the app switched on per customer (Customer.enabledFeatures).
 */
enum class Feature {
    PARTNER_OFFERS,
    BCM,
    SUBSCRIPTIONS,
}
