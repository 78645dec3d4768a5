/*
 * Describes a card-selection analytics event whose name depends on the payment flow.
 */
package hu.jalbenex.core.util.analytics.event.payment

import hu.jalbenex.core.util.analytics.StrictAnalyticEvent

/**
 * isPostPayment is not stored: true gives pap_post_payment_card_selected and false gives
 * pap_pre_payment_card_selected.
 */
class PapPaymentCardSelectedEvent(
    isPostPayment: Boolean,
    val card: Card
) : StrictAnalyticEvent(if (isPostPayment) "pap_post_payment_card_selected" else "pap_pre_payment_card_selected") {
    override fun getParameters(): Map<String, Any?> =
        mapOf(
            "card" to this.card,
        )
}
