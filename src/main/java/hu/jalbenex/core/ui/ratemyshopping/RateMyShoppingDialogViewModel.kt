/*
 * Drives the rating dialog, which starts on the rate scale. selectRating moves it to the answers
 * for the chosen rating, or to WaitingForMetadata if the metadata has not arrived yet, and
 * loadMetadata ends that wait once the presenter returns it. metadata is shared between the
 * background coroutine and selectRating, so both read and write it and the view state under
 * stateLock. A failed load sends MetadataLoadError instead of changing the state.
 */
package hu.jalbenex.core.ui.ratemyshopping

import dagger.hilt.android.lifecycle.HiltViewModel
import hu.jalbenex.core.data.network.model.ratemyshopping.RMSChoiceData
import hu.jalbenex.core.data.network.model.ratemyshopping.RMSMetadataResponse
import hu.jalbenex.core.di.base.CoreViewModel
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.util.analytics.AnalyticsManager
import javax.inject.Inject
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The RateMyShoppingDialog's view model which manages the data loading and processing
 * and the state of the Dialog Screen.
 */
@HiltViewModel
@DelicateCoroutinesApi
class RateMyShoppingDialogViewModel @Inject constructor(
    private val presenter: RateMyShoppingDialogPresenter,
    private val analyticsManager: AnalyticsManager,
) : CoreViewModel<RateMyShoppingDialogViewState>(ShowingRateScale) {

    /**
     * Null until loadMetadata succeeds, and selectRating uses it to pick the answers at once.
     */
    private var metadata: RMSMetadataResponse? = null

    private val stateLock = Any()

    fun loadMetadata() {
        GlobalScope.launch {
            val metadataResponse = presenter.getMetadata()
            if (metadataResponse is NetworkInteractorResult.Success) {
                val response = metadataResponse.data
                // Holding the lock across the write and the state check keeps selectRating from
                // running between them, since a rating picked in that gap could otherwise leave
                // the screen stuck in WaitingForMetadata.
                synchronized(stateLock) {
                    metadata = response
                    val currentViewState = currentState()
                    if (currentViewState is WaitingForMetadata) {
                        setState(
                            ShowingRateAnswers(
                                getChoiceForRating(response, currentViewState.rating)
                            )
                        )
                    }
                }
            } else {
                // Any non-Success result lands here, and metadata stays null, so later ratings
                // keep going to WaitingForMetadata.
                sendEvent(MetadataLoadError)
            }
        }
    }

    /** Whether the dialog scrolls down to the answers when they show; off while the user scrolls. */
    @JvmField
    var isAutoScrollEnabled = true

    /** The rating picked on the scale: its answers show, or wait until the metadata is loaded. */
    fun selectRating(rating: Int) {
        synchronized(stateLock) {
            val loaded = metadata
            setState(if (loaded != null) ShowingRateAnswers(getChoiceForRating(loaded, rating)) else WaitingForMetadata(rating))
        }
    }

    fun sendAnswers(answers: ArrayList<Int>, note: String) {
        GlobalScope.launch {
            presenter.postAnswers(answers, note)
        }
    }

    private companion object {
        /**
         * Returns the right choice data based on the [rating].
         */
        fun getChoiceForRating(metadata: RMSMetadataResponse, rating: Int): RMSChoiceData {
            // Ratings map one-to-one to options, so rating 7 gives getOption7(). Anything outside
            // 1..10 throws AssertionError, which in selectRating reaches its caller.
            val choiceData = when (rating) {
                1 -> metadata.getOption1()
                2 -> metadata.getOption2()
                3 -> metadata.getOption3()
                4 -> metadata.getOption4()
                5 -> metadata.getOption5()
                6 -> metadata.getOption6()
                7 -> metadata.getOption7()
                8 -> metadata.getOption8()
                9 -> metadata.getOption9()
                10 -> metadata.getOption10()
                else -> throw AssertionError("Invalid ratingValue: $rating")
            }
            return choiceData
        }
    }
}
