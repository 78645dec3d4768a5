/*
 * A stateless singleton list entry; data object supplies equality and toString.
 */
package hu.jalbenex.core.domain.delegate.subscription

import hu.jalbenex.core.util.Listable

data object AddNewSubscriptionButton : Listable
