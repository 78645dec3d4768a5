package hu.jalbenex.core.data.network.model.customer

/** The signed-in customer as the backend keeps it. */
class CustomerResponse(
    val customerID: String,
    val email: String,
    val firstName: String?,
    val lastName: String?,
    val phoneNumber: String?,
    val emailVerified: Boolean,
    val loyaltyProgramMemberId: String?,
    val consents: List<Consent>,
    /** Profile settings: the channel the customer wants to be reached on; null = e-mail. */
    val preferredCommunicationChannel: CommunicationChannel? = null,
    /** Profile: number of the plastic loyalty card linked to the customer; null = none. */
    val loyaltyCardNumber: String? = null,
    /** Profile: the code a friend signs up with to be counted as referred by this customer. */
    val referralCode: String? = null,
    /** Profile: personal data the customer edits (date of birth yyyy-MM-dd). */
    val dateOfBirthStr: String? = null,
    val gender: String? = null,
    val mailingCode: String? = null,
    val mailingCity: String? = null,
    /** Payment details: id of the stored card the customer pays with by default; null = none. */
    val defaultPaymentCardId: String? = null,
    /** Start: false while the customer has not accepted the current terms / privacy notice (re-consent). */
    val termsAccepted: Boolean? = null,
    val privacyNoticeAccepted: Boolean? = null,
    /** Start: the customer's fraud status and its time gate in seconds; null = none. */
    val fraudLevel: FraudLevel? = null,
    val fraudTimeGate: Int? = null,
    /** Start: whether the customer works for the company; null = not known. */
    val employeeStatus: hu.jalbenex.core.domain.model.EmployeeStatus? = null,
)
