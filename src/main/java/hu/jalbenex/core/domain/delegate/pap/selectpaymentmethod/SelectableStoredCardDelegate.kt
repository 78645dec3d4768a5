package hu.jalbenex.core.domain.delegate.pap.selectpaymentmethod

import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.pap.cynonor.StoredCard
import hu.jalbenex.core.ui.common.adapterdelegate.dsl.adapterDelegate
import hu.jalbenex.core.util.Listable

/**
 * The empty block adds no bind or click handling, so selection state must be managed outside this
 * delegate.
 */
fun selectableStoredCardDelegate() =
    adapterDelegate<StoredCard, Listable>(R.layout.row_selectable_item) {}
