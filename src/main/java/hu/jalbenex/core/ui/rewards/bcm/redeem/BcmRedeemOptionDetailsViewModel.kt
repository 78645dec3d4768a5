/*
 * Loads one sticker redeem option with the user's collected sticker count, and submits a
 * redemption, each in its own coroutine on viewModelScope. Progress is shown through viewState,
 * and outcomes go out as the three UIEvent objects. Both calls go through the presenter, and only
 * a successful redemption also removes a cached entry from persistentDataSource.
 */
package hu.jalbenex.core.ui.rewards.bcm.redeem

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import hu.jalbenex.core.data.persistent.PersistentDataSource
import hu.jalbenex.core.di.base.CoreViewModel
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
internal class BcmRedeemOptionDetailsViewModel @Inject constructor(
    private val persistentDataSource: PersistentDataSource,
    private val presenter: BcmRedeemOptionDetailsPresenter,
) : CoreViewModel<BcmRedeemOptionDetailsViewState>(Init) {

    fun getRedeemOptionDetails(stickerRedeemOptionId: String) {
        viewModelScope.launch {

            val result = presenter.getRedeemOptionDetails(stickerRedeemOptionId)

            // Any result that is not Success falls back to Init with an Error event, so the screen
            // never holds a partial Ready state.
            if (result is NetworkInteractorResult.Success) {
                viewState = Ready(
                    redeemOption =  result.data.stickerRedeemOption,
                    stickerCount = result.data.collectedStickers
                )
            } else {
                viewState = Init
                uiEvents = Error
            }
        }
    }

    fun redeemStickers(stickerRedeemOptionId: String, userToken: String, stickerLevel: Int) {
        viewModelScope.launch {

            // Loading is set before the network call and replaced by Init on both outcomes, so it
            // does not outlast a returned call.
            viewState = Loading

            val result = presenter.redeemStickers(stickerRedeemOptionId, userToken, stickerLevel)

            if (result is NetworkInteractorResult.Success) {
                // Invalidate the cached offline loyalty data
                persistentDataSource.remove("KEY_LOYALTY_OFFLINE_DATA_v4")
                viewState = Init
                uiEvents = RedeemSuccess
            } else {
                viewState = Init
                uiEvents = RedeemFail
            }
        }
    }

    object Error : UIEvent
    object RedeemSuccess : UIEvent
    object RedeemFail : UIEvent
}
