/*
 * Sealed root of the partner offers screen states; subclasses stay in this package and module.
 */
package hu.jalbenex.core.ui.profile.promotions

import hu.jalbenex.core.di.base.CoreViewState

sealed class PromotionsListViewState : CoreViewState
