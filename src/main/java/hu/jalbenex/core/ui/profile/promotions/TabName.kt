package hu.jalbenex.core.ui.profile.promotions

/** The tabs of the profile's promotions screen. */
enum class TabName {
    PROMO_CODE,
    PARTNER_OFFERS,
}
