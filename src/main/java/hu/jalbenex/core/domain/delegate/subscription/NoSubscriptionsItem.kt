/*
 * A stateless singleton list entry carrying no data of its own.
 */
package hu.jalbenex.core.domain.delegate.subscription

import hu.jalbenex.core.util.Listable

data object NoSubscriptionsItem : Listable
