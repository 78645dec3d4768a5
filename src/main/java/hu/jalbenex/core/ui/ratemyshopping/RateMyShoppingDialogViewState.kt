package hu.jalbenex.core.ui.ratemyshopping

import hu.jalbenex.core.di.base.CoreViewState

/**
 * The RateMyShoppingDialog's Screen state.
 */
sealed class RateMyShoppingDialogViewState : CoreViewState
