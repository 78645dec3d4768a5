package hu.jalbenex.core.data.network.model.ratemyshopping

/** The picked answers' ids and the customer's own note. */
class RMSAnswerRequest(
    val answers: List<Int>,
    val note: String,
)
