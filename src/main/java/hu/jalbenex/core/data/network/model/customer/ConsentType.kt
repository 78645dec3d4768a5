package hu.jalbenex.core.data.network.model.customer

/** The consents a customer gives or withdraws. */
enum class ConsentType {
    GENERAL_OFFERS_CONSENT,
    PERSONAL_OFFERS_CONSENT,
    PARTNER_OFFERS_CONSENT;

    fun toConsent(value: Boolean) = Consent(this, value)
}
