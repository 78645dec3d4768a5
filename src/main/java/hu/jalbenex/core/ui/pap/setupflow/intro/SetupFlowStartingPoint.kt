package hu.jalbenex.core.ui.pap.setupflow.intro

/** Where the payment setup flow was started from. */
enum class SetupFlowStartingPoint {
    DASHBOARD,
    ONGOING_PAYMENT,
}
