/*
 * Builds the adapter entry for the empty-list row from its layout, its predicate and an item
 * binder.
 */
package payment.ui

import app.di.factory.AdapterItem
import app.subscription.ItemBinder

fun createEmptyListItem(): AdapterItem {
    return AdapterItem(R.layout.view_payment_details_empty_item, EmptyListItemPredicate, ItemBinder(1))
}
