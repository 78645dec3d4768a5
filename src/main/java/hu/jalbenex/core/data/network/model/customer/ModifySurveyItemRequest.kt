package hu.jalbenex.core.data.network.model.customer

/** The options chosen for one survey attribute. */
class ModifySurveyItemRequest(
    val key: String,
    val surveyAttributeType: SurveyAttributeType,
    val optionKeys: List<String>,
)
