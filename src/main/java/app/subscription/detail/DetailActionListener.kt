/*
 * Handles two unrelated click actions, chosen by kind. Kind 0 acts on a subscription detail
 * screen, and any other kind passes a stored payment method to the owner. Owner and payload are
 * untyped and cast only at click time, so a pairing that does not match its kind fails with a
 * ClassCastException when clicked.
 */
package app.subscription.detail

import android.view.View
import databinding.SubscriptionDetailBinding
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem
import hu.jalbenex.core.ui.subscription.subscriptionDetail.SubscriptionDetailFragment
import hu.jalbenex.core.ui.subscription.subscriptionDetail.SubscriptionDetailViewModel
import hu.jalbenex.core.ui.subscription.subscriptionDetail.SubscriptionInstanceLoader
import viewmodel.launchRequest

class DetailActionListener(
    private val kind: Int,
    private val owner: Any?,
    private val payload: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Without a subscription instance only an error toast is shown.
                val fragment = owner as SubscriptionDetailFragment
                val subscription = payload as SubscriptionItem
                if (subscription.subscriptionInstance?.id == null) {
                    (fragment.binding!! as SubscriptionDetailBinding).toast.show(R.string.general_error, null, null)
                } else {
                    // Both ids are asserted non-null here. The instance id was checked just above,
                    // but a null subscription id would still throw.
                    val viewModel = fragment.getViewModel() as SubscriptionDetailViewModel
                    viewModel.launchRequest(
                        SubscriptionInstanceLoader(viewModel, subscription.id!!, subscription.subscriptionInstance!!.id, null)
                    )
                }
            }
            else -> {
                // If the owner is null, the call is skipped. The payload is cast before that
                // check, though, so a payload of the wrong type throws even then.
                val storedPaymentMethod = payload as o4.j
                (owner as com.adyen.checkout.dropin.internal.ui.n_2.d_2?)?.m(storedPaymentMethod)
            }
        }
    }
}
