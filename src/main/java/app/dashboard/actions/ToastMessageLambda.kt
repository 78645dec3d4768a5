/*
 * Sends a ToastMessage to the fragment's success or error toast according to its subtype, passing
 * along the resource id.
 */
package app.dashboard.actions

import hu.jalbenex.core.domain.model.ErrorToastMessage
import hu.jalbenex.core.domain.model.SuccessToastMessage
import hu.jalbenex.core.domain.model.ToastMessage
import hu.jalbenex.core.ui.dashboard.DashboardFragment

class ToastMessageLambda(private val fragment: DashboardFragment) :
    (ToastMessage) -> Unit {
    override fun invoke(toast: ToastMessage) {
        // Any other ToastMessage subtype throws NoWhenBranchMatchedException, so a new subtype
        // needs a branch of its own here.
        when (toast) {
            is SuccessToastMessage -> fragment.showSuccessToast(toast.resId)
            is ErrorToastMessage -> fragment.showErrorToast(toast.resId)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
