package hu.jalbenex.core.ui.pap.error

/** Which poll of the pay-at-the-pump flow failed: the receipt awaited after fuelling (post-paid). */
enum class PapPollingErrorScreenConfig { PostPayment }
