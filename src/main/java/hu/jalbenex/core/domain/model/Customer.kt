package hu.jalbenex.core.domain.model

import hu.jalbenex.core.data.network.model.customer.Feature
import hu.jalbenex.core.data.network.model.customer.FraudLevel

/**
 * The signed-in customer.
 */
data class Customer(
    val customerID: String?,
    val employeeStatus: EmployeeStatus?,
    /** Number of the customer's loyalty programme membership, shown on the loyalty card. */
    val loyaltyProgramMemberId: String? = null,
    /** Parts of the app switched on for this customer (rewards tabs: partner offers, BCM, subscriptions). */
    val enabledFeatures: List<Feature>? = null,
    /** Pay at the pump: the stored card the customer pays with by default (offered first). */
    val defaultPaymentCardId: String? = null,
    /** Challenges: whether the customer gave the personalised-offers consent; null while not known. */
    val isPersonalizedOffersConsentAccepted: Boolean? = null,
    /** The customer's fraud status (the dashboard's debug menu sets it); null while none. */
    val fraudLevel: FraudLevel? = null,
    /** Seconds the fraud warning waits before it lets the customer on; null without a fraud status. */
    val fraudTimeGate: Int? = null,
    /** Profile promotions: whether the customer gave the partner offers consent; null while not known. */
    val isPartnerOffersConsentAccepted: Boolean? = null,
    /** Payment details: the customer's name and e-mail, which a first billing address starts with. */
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
)
