package hu.jalbenex.core.data.network.model.ratemyshopping

/** One answer of a choice; its id is what is sent back. */
class RMSAnswerData(
    val id: Int,
    val text: String,
)
