package hu.jalbenex.core.controller.main

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The main screen's refresh after the loyalty card closes (it may have been scanned at the till):
 * reloads the member's loyalty data, which the subscription interactor keeps in the persistent
 * store. [completion] is unused.
 */
class MainViewModelJob(
    private val viewModel: MainViewModel,
    @Suppress("unused") private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.presenter.subscriptionInteractor.getLoyaltyMember()
    }
}
