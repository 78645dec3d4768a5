package hu.jalbenex.core.data.network.model.customer

/** Kind of a survey attribute: pick one option or several; yes/no and free text (the app leaves them out). */
enum class SurveyAttributeType {
    Picklist,
    MultiPicklist,
    Boolean,
    String,
}
