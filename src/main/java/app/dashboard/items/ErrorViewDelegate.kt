/*
 * Builds the adapter item that shows the error layout for ErrorView entries.
 */
package app.dashboard.items

import adapter.AdapterItem
import delegates.DelegateInitializer

fun errorViewDelegate(): AdapterItem<Any> {
    return AdapterItem(R.layout.item_error_view, ErrorViewMatcher, DelegateInitializer(1))
}
