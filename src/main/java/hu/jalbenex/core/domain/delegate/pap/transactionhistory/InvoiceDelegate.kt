/*
 * Registers Invoice list items for the transaction row layout; the empty setup block adds no
 * binding or click handling.
 */
package hu.jalbenex.core.domain.delegate.pap.transactionhistory

import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.pap.transactionhistory.Invoice
import hu.jalbenex.core.ui.common.adapterdelegate.dsl.adapterDelegate
import hu.jalbenex.core.util.Listable

fun invoiceDelegate() =
    adapterDelegate<Invoice, Listable>(R.layout.row_transaction) {}
