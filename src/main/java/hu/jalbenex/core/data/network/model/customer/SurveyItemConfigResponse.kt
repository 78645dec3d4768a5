package hu.jalbenex.core.data.network.model.customer

/** How an attribute is answered: its kind, its options and how many may be chosen. */
class SurveyItemConfigResponse(
    val attributeType: SurveyAttributeType?,
    val attributePicklistValues: List<SurveyItemValueResponse>,
    val attributeMaxItems: Int?,
)
