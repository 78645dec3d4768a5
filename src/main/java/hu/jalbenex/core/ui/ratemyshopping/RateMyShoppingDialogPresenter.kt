/*
 * Moves the rate-my-shopping network calls onto ioScheduler so callers can suspend without
 * blocking their own thread. It only forwards to RateMyShoppingInteractor, first wrapping answers
 * and note into an RMSAnswerRequest before posting.
 */
package hu.jalbenex.core.ui.ratemyshopping

import hu.jalbenex.core.data.network.model.ratemyshopping.RMSAnswerRequest
import hu.jalbenex.core.data.network.model.ratemyshopping.RMSMetadataResponse
import hu.jalbenex.core.di.base.ioScheduler
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.domain.interactor.RateMyShoppingInteractor
import javax.inject.Inject
import kotlinx.coroutines.withContext

class RateMyShoppingDialogPresenter @Inject constructor(
    private val rateMyShoppingInteractor: RateMyShoppingInteractor
) {

    suspend fun getMetadata(): NetworkInteractorResult<RMSMetadataResponse> {
        return withContext(ioScheduler) {
            rateMyShoppingInteractor.getMetadata()
        }
    }

    /**
     * Returns Unit once the post finishes, and whatever the interactor returns is not passed back
     * to the caller.
     */
    suspend fun postAnswers(answers: ArrayList<Int>, note: String) {
        withContext(ioScheduler) {
            val answersRequest = RMSAnswerRequest(answers, note)
            rateMyShoppingInteractor.postAnswers(answersRequest)
        }
    }

}
