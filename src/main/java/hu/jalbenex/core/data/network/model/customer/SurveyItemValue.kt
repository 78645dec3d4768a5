package hu.jalbenex.core.data.network.model.customer

/** One value the customer has chosen for an attribute (an option key). */
class SurveyItemValue(
    val value: String,
)
