package hu.jalbenex.core.ui.subscription.subscriptionDetail

import app.subscription.detail.FindSubscriptionById
import app.subscription.detail.ModifySubscriptionSuspendLambda
import app.subscription.detail.SubscriptionInteractors
import dagger.hilt.android.lifecycle.HiltViewModel
import hu.jalbenex.core.di.base.CoreViewModel
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem
import javax.inject.Inject

/** A subscription's detail: holds the subscription on display and renews a cancelled one. */
@HiltViewModel
class SubscriptionDetailViewModel @Inject constructor(
    private val interactors: SubscriptionInteractors,
) : CoreViewModel<SubscriptionDetailViewState>(Idle) {

    lateinit var subscription: SubscriptionItem

    /** Turns the renewal of the member's cancelled subscription on again. */
    fun renew(subscriptionId: String, subscriptionInstanceId: String) {
        launch {
            setState(Loading)
            val result = ModifySubscriptionSuspendLambda(interactors)(subscriptionId, subscriptionInstanceId)
            setState(Idle)
            val renewed = (result as? NetworkInteractorResult.Success)?.data
            sendEvent(if (renewed != null) Renewed(renewed) else ChangeFailed)
        }
    }

    /** Loads the subscription on display again, as the member's subscriptions hold it (bought meanwhile, say). */
    fun reload() {
        launch {
            val reloaded = interactors.subscriptionInteractor.getLoyaltyMember().map(FindSubscriptionById(subscription.id))
            (reloaded as? NetworkInteractorResult.Success)?.data?.let { sendEvent(Reloaded(it)) }
        }
    }

    data class Renewed(val subscription: SubscriptionItem) : UIEvent

    data class Reloaded(val subscription: SubscriptionItem) : UIEvent

    data object ChangeFailed : UIEvent
}
