/*
 * Builds the delegate for the add-payment-details button row. Its filter claims
 * PaymentDetailsButton items, and the row layout is inflated without being attached, leaving
 * attachment to the list view.
 */
package hu.jalbenex.core.domain.delegate.pap.cynoNorAddress

import android.view.LayoutInflater

import callbacks.PinCheckFailureCallback

import hu.jalbenex.core.R
import hu.jalbenex.core.ui.common.adapterdelegate.dsl.DslListAdapterDelegate

@Suppress("FunctionName")
fun addPaymentDetailsButtonDelegate() = DslListAdapterDelegate(
        R.layout.item_add_payment_details_button,
        AddPaymentDetailsButtonDelegateFilter,
        PinCheckFailureCallback(2),
        { parent, layoutRes -> LayoutInflater.from(parent.context).inflate(layoutRes, parent, false) }
)
