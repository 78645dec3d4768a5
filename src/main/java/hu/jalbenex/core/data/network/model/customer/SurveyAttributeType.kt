package hu.jalbenex.core.data.network.model.customer

/** Kind of a survey attribute: pick one option or several. */
enum class SurveyAttributeType {
    Picklist,
    MultiPicklist,
}
