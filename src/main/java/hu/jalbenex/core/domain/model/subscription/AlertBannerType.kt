package hu.jalbenex.core.domain.model.subscription

import androidx.annotation.StringRes
import hu.jalbenex.core.R

/**
 * What the member's subscription lacks, as the backend reports it ([SubscriptionInstance.alertBanner]);
 * the subscription's screen shows it as a banner whose tap opens the missing choice.
 */
enum class AlertBannerType(@StringRes val textResource: Int) {
    BILLING_ADDRESS_INFORMATION_MISSING(R.string.subscription_alert_billing_address_missing),
    WAITING_FOR_PAYMENT_AND_BILLING_ADDRESS_INFORMATION_MISSING(R.string.subscription_alert_waiting_billing_address_missing),
    PAYMENT_INFORMATION_MISSING(R.string.subscription_alert_payment_missing),
    WAITING_FOR_PAYMENT_AND_PAYMENT_INFORMATION_MISSING(R.string.subscription_alert_waiting_payment_missing),
}
