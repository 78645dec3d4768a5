package hu.jalbenex.core.ui.pap.dialog

/** Whose payment failed, as the payment-failed dialog tells it: a fuelling's or a subscription's. */
enum class PaymentFailedDialogScreenConfig { FUELING, SUBSCRIPTION }
