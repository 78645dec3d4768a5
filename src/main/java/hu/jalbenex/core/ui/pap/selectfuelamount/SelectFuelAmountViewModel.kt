/*
 * Drives the fuel-amount selection screen. getFuelingAmountList loads the amounts through the
 * presenter in viewModelScope. On success it publishes them as the FuelingAmountDataReady view
 * state and keeps them in fuelingAmountDataCache, which isAmountFavourite reads. Taps and back
 * presses reach the screen as queued UI events, and a failed load reaches it as LoadError.
 */
package hu.jalbenex.core.ui.pap.selectfuelamount

import android.annotation.SuppressLint
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import hu.jalbenex.core.data.persistent.PersistentDataSource
import hu.jalbenex.core.di.base.CoreViewModel
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.domain.model.pap.selectfuelamount.FuelingAmount
import hu.jalbenex.core.domain.model.pap.selectfuelamount.FuelingAmountData
import hu.jalbenex.core.util.PaymentUtils
import hu.jalbenex.core.util.analytics.AnalyticsManager
import javax.inject.Inject
import kotlinx.coroutines.launch

@SuppressLint("StaticFieldLeak")
@HiltViewModel
class SelectFuelAmountViewModel @Inject constructor(
    val presenter: SelectFuelAmountPresenter,
    val persistentDataSource: PersistentDataSource,
    val analyticsManager: AnalyticsManager
) : CoreViewModel<SelectFuelAmountViewState>(Init) {

    /** Assigned only after a successful load; null before (the amount can't be checked yet). */
    var fuelingAmountDataCache: FuelingAmountData? = null

    object ValidationErrorMinimum : UIEvent
    object ValidationErrorMaximum : UIEvent
    object LoadError : UIEvent
    data class UpdatedFavouritesReady(val fuelingAmountData: FuelingAmountData) : UIEvent
    data class OnHasPinResult(
        val hasPin: Boolean = false
    ) : UIEvent

    fun isAmountFavourite(amount: Float): Boolean {
        val amountInCent = PaymentUtils.convertAmountToCent(amount)

        // The amount is compared in cents. Returns false while nothing has loaded yet or when no
        // favourite entry has exactly that amount.
        return fuelingAmountDataCache?.fuelingAmounts?.find { it.amount == amountInCent && it.isFavourite }?.isFavourite ?: false
    }

    data class FuelingAmountOptionDetail(val fuelingAmount: FuelingAmount) : UIEvent
    object GoBack : UIEvent

    /** An offered amount was tapped: the screen takes it up. */
    fun navigateToFuelingAmountOptionDetail(fuelingAmount: FuelingAmount) = postQueuedEvent(FuelingAmountOptionDetail(fuelingAmount))

    fun goBack() = postQueuedEvent(GoBack)

    fun getFuelingAmountList() {
        viewModelScope.launch {
            // Loading is set before the request. On failure only LoadError is posted (the view
            // state stays Loading; the screen stops showing it on LoadError).
            updateViewState(Loading)
            val result = presenter.getFuelingAmounts()
            // Only Success carries data. Any other result ends in LoadError and leaves the cache
            // as it was.
            when (result) {
                is NetworkInteractorResult.Success -> {
                    fuelingAmountDataCache = result.data
                    updateViewState(FuelingAmountDataReady(result.data))
                }
                else -> {
                    postQueuedEvent(LoadError)
                }
            }
        }
    }
}
