package hu.jalbenex.core.data.network.model.customer

/** One survey attribute with its configuration and the customer's current answers. */
class SurveyItemResponse(
    val attributeName: String,
    val attributeTranslatedName: String?,
    val attributeConfig: SurveyItemConfigResponse,
    val attributeValues: List<SurveyItemValue>?,
)
