package hu.jalbenex.core.data.network.model.loyalty

/** Marks of a benefit; BCM: the coupon was redeemed for stickers, which it can give back. */
enum class BenefitTag {
    BCM,

    /** Personal offers: a coupon made for this member; the personal offers modal shows these. */
    PERSONALIZED,
}
