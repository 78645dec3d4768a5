package hu.jalbenex.core.ui.profile.mobilepurchases

import hu.jalbenex.core.di.base.CoreViewState
import hu.jalbenex.core.domain.model.UserActivity

/** One mobile purchase's details: loading, the purchase, or a failed load. */
sealed class MobilePurchaseDetailViewState : CoreViewState

object PurchaseLoading : MobilePurchaseDetailViewState()

data class PurchaseReady(val purchase: UserActivity) : MobilePurchaseDetailViewState()

object PurchaseError : MobilePurchaseDetailViewState()
