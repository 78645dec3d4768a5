/*
 * Holds one coupon as Compose state, so the screen recomposes whenever it changes. load finds the
 * coupon by offer id among the member's benefits, and activate sends its id to the backend. Both
 * report problems through failed, and activating blocks overlapping activations.
 */
package hu.jalbenex.core.ui.coupondetail

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import hu.jalbenex.core.domain.interactor.LoyaltyInteractor
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.domain.model.CouponItem
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * One coupon of the member: loads it and activates it.
 */
@HiltViewModel
class CouponDetailViewModel @Inject constructor(
    private val loyaltyInteractor: LoyaltyInteractor,
) : ViewModel() {

    /**
     * Null until load finds the coupon. It stays null if no benefit has the requested offer id.
     */
    var coupon by mutableStateOf<CouponItem?>(null)
        private set

    /** Set when loading or activating failed; the screen shows it. */
    var failed by mutableStateOf(false)
        private set

    var activating by mutableStateOf(false)
        private set

    fun load(rewardId: String) {
        // A coupon already loaded, for example after a configuration change the view model
        // survived, is not fetched again.
        if (coupon != null) return
        viewModelScope.launch {
            // A successful response with no benefit matching rewardId still sets failed, because
            // also runs on the null result. An unknown id gives coupon = null and failed = true.
            when (val result = loyaltyInteractor.getLoyaltyMember()) {
                is NetworkInteractorResult.Success ->
                    coupon = result.data.benefits.firstOrNull { it.offerId == rewardId }?.let(CouponItem::fromBenefitResponse)
                        .also { failed = it == null }
                else -> failed = true
            }
        }
    }

    /** Activates the shown coupon; the backend's answer replaces it. */
    fun activate() {
        val current = coupon ?: return
        // Ignores taps while a request runs. The screen's button is also disabled by this flag.
        if (activating) return
        activating = true
        // Clears an earlier error, so a retry starts with no message shown.
        failed = false
        viewModelScope.launch {
            when (val result = loyaltyInteractor.activateCoupon(current.offerId)) {
                is NetworkInteractorResult.Success -> coupon = CouponItem.fromBenefitResponse(result.data)
                else -> failed = true
            }
            // Reset after either outcome, so the button comes back whether or not activation
            // succeeded.
            activating = false
        }
    }
}
