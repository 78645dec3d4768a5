package hu.jalbenex.core.data.network.model.customer

/** The customer's survey: its status, the web form's address and the editable attributes. */
class SurveyResponse(
    val status: SurveyStatus?,
    val webviewUrl: String?,
    val editSurvey: List<SurveyItemResponse>?,
)
