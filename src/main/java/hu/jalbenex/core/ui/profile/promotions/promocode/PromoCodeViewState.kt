/*
 * Sealed parent of every state the promo code view model holds.
 */
package hu.jalbenex.core.ui.profile.promotions.promocode

import hu.jalbenex.core.di.base.CoreViewState

internal sealed class PromoCodeViewState : CoreViewState
