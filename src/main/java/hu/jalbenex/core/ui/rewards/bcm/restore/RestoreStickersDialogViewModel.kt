/*
 * Drives the restore dialog. Each call shows Loading, waits for the presenter, then sets the state
 * back to Init and sends either a success or a failure event for the screen to act on.
 */
package hu.jalbenex.core.ui.rewards.bcm.restore

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import hu.jalbenex.core.data.persistent.PersistentDataSource
import hu.jalbenex.core.di.base.CoreViewModel
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class RestoreStickersDialogViewModel @Inject constructor(
    private val persistentDataSource: PersistentDataSource,
    private val presenter: RestoreStickersDialogPresenter
) : CoreViewModel<RestoreStickersDialogViewState>(Init) {

    object RestoreSuccess : UIEvent

    object RestoreFail : UIEvent

    fun restoreCouponToStickers(couponNumber: String) {
        viewModelScope.launch {
            setViewState(Loading)
            when (presenter.restoreCouponToStickers(couponNumber)) {
                is NetworkInteractorResult.Success, NetworkInteractorResult.NoContent -> {
                    // The stored offline loyalty data is removed only after a successful restore,
                    // and before the success event goes out.
                    persistentDataSource.remove("KEY_LOYALTY_OFFLINE_DATA_v4")
                    setViewState(Init)
                    sendEvent(RestoreSuccess)
                }

                is NetworkInteractorResult.HttpError,
                is NetworkInteractorResult.Exception -> {
                    setViewState(Init)
                    sendEvent(RestoreFail)
                }
            }
        }
    }
}
