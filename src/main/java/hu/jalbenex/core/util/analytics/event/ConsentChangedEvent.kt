/*
 * Builds the consent_changed analytics event through the companion's two factories, because the
 * constructor is private. The full factory takes the member id from an optional customer and
 * reports all three offer consents. The short one reports only partner offers and leaves the
 * member id and the other two consents null.
 */
package hu.jalbenex.core.util.analytics.event

import hu.jalbenex.core.domain.model.Customer
import hu.jalbenex.core.util.analytics.StrictAnalyticEvent

/** The member's offer consents as just set, and where they were set. */
class ConsentChangedEvent private constructor(
    val location: Location,
    val loyaltyProgramMemberId: String?,
    val generalOffers: Boolean?,
    val personalOffers: Boolean?,
    val partnerOffers: Boolean,
) : StrictAnalyticEvent("consent_changed") {

    enum class Location { post_registration, partner_offers }

    /**
     * The location is sent by its enum name, for example post_registration; null values stay in
     * the map as null.
     */
    override fun getParameters(): Map<String, Any?> = mapOf(
        "location" to location.name,
        "member_id" to loyaltyProgramMemberId,
        "general_offers" to generalOffers,
        "personal_offers" to personalOffers,
        "partner_offers" to partnerOffers,
    )

    companion object {
        fun create(
            location: Location,
            customer: Customer?,
            generalOffers: Boolean,
            personalOffers: Boolean,
            partnerOffers: Boolean,
        ) = ConsentChangedEvent(location, customer?.loyaltyProgramMemberId, generalOffers, personalOffers, partnerOffers)

        /** Profile promotions: only the partner offers consent was set; the others go unreported. */
        fun create(location: Location, partnerOffers: Boolean) = ConsentChangedEvent(location, null, null, null, partnerOffers)
    }
}
