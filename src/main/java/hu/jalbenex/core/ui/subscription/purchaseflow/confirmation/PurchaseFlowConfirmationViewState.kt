/*
 * Sealed root type for this screen's view states; it declares no members.
 */
package hu.jalbenex.core.ui.subscription.purchaseflow.confirmation

import hu.jalbenex.core.di.base.CoreViewState

sealed class PurchaseFlowConfirmationViewState : CoreViewState
