package hu.jalbenex.core.data.network.model.ratemyshopping

/** The question shown after a rating, the answers to pick from and the thank-you text. */
class RMSChoiceData(
    val title: String,
    val answers: List<RMSAnswerData>,
    val thankYouMessage: String,
)
