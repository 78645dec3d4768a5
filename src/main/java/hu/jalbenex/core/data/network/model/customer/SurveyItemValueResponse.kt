package hu.jalbenex.core.data.network.model.customer

/** One option of a picklist attribute and its text in the user's language. */
class SurveyItemValueResponse(
    val value: String,
    val translatedValue: String?,
)
