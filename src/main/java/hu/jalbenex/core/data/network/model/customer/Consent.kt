package hu.jalbenex.core.data.network.model.customer

/** One consent of the customer and whether it is given. */
class Consent(
    val type: ConsentType,
    val value: Boolean,
)
