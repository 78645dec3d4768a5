package hu.jalbenex.core.ui.profile.cynonor.billing

import androidx.annotation.StringRes

/** Records a failed check of the billing address form: the form is invalid, and the first message is shown. */
class ErrorMessageHandler(private val fragment: BillingAddressFragment<*>) {

    operator fun invoke(@StringRes messageRes: Int) {
        fragment.valid = false
        if (fragment.pendingMessageRes == null) fragment.pendingMessageRes = messageRes
    }
}
