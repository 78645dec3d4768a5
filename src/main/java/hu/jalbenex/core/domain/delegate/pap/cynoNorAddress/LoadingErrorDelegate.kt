/*
 * Builds the delegate for the loading-error row. Its filter accepts only LoadingError items, and
 * item_loading_error is inflated unattached for each new row.
 */
package hu.jalbenex.core.domain.delegate.pap.cynoNorAddress

import android.view.LayoutInflater

import callbacks.PinCheckFailureCallback

import hu.jalbenex.core.R
import hu.jalbenex.core.ui.common.adapterdelegate.dsl.DslListAdapterDelegate

@Suppress("FunctionName")
fun loadingErrorDelegate() = DslListAdapterDelegate(
        R.layout.item_loading_error,
        LoadingErrorDelegateFilter,
        PinCheckFailureCallback(3),
        { parent, layoutRes -> LayoutInflater.from(parent.context).inflate(layoutRes, parent, false) }
)
