package hu.jalbenex.core.data.network.model.customer

/** Whether the customer has filled in the survey. */
enum class SurveyStatus {
    NOT_STARTED,
    COMPLETED,
}
