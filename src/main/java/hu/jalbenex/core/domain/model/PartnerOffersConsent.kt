package hu.jalbenex.core.domain.model

/** The member's partner offers consent as last read from the backend. */
data class PartnerOffersConsent(val acceptedConsent: Boolean)
