/*
 * Drives the promo code screen by checking camera permission to choose a camera state and by
 * submitting codes through the presenter. During a submit the state switches to Loading and then
 * back to whatever it was before. The outcome reaches the view as a one-off success or failure
 * event carrying a string resource. A flag keeps a second submit from starting while one is still
 * running.
 */
package hu.jalbenex.core.ui.profile.promotions.promocode

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import hu.jalbenex.core.R
import hu.jalbenex.core.di.base.CoreViewModel
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult

import javax.inject.Inject

import kotlinx.coroutines.launch

@SuppressLint(value = ["StaticFieldLeak"]) // as we use the application context
@HiltViewModel
internal class PromoCodeViewModel @Inject constructor(
    private val presenter: PromoCodePresenter,
    @ApplicationContext private val context: Context
) : CoreViewModel<PromoCodeViewState>(initialState = ManualInput) {

    /**
     * Checked and set on the caller's thread before the coroutine launches, so any submit call
     * made while a request is running is dropped.
     */
    private var submitting = false

    fun checkCameraPermission() {
        val isGranted =
            ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        viewState = if (isGranted) CameraActive else CameraInactive
    }

    fun submit(promoCode: String) {
        if (submitting) return
        submitting = true
        viewModelScope.launch {
            // Saved so that the screen goes back to its camera or manual input state afterwards
            // instead of staying on Loading.
            val oldViewState = viewState
            viewState = Loading
            when (val result = presenter.postExternalPromoCode(promoCode)) {
                is NetworkInteractorResult.Success -> {
                    sendEvent(SaveSuccessEvent())
                }

                is NetworkInteractorResult.HttpError -> {
                    // A 404 and a 409 each get their own message, and only the 409 case asks the
                    // view to clear the input field; any other code falls back to the generic
                    // error.
                    if (result.code == HTTP_NOT_FOUND) {
                        sendEvent(SaveFailureEvent(stringResId = R.string.promotions_promoscreen_code_invalid))
                    } else if (result.code == HTTP_CONFLICT) {
                        sendEvent(
                            SaveFailureEvent(
                                stringResId = R.string.promotions_promoscreen_code_invalid_installment_used,
                                clearFieldContent = true
                            )
                        )
                    } else {
                        sendEvent(SaveFailureEvent(stringResId = R.string.global_error_fallback))
                    }
                }

                else -> sendEvent(SaveFailureEvent(stringResId = R.string.global_error_fallback))
            }
            // Restored after the event is sent, and only then is the flag cleared, so the next
            // submit can start.
            viewState = oldViewState
            submitting = false
        }
    }

    internal data class SaveSuccessEvent(
        val stringResId: Int = R.string.promotion_promocode_accepted
    ) : UIEvent

    internal data class SaveFailureEvent(
        @StringRes val stringResId: Int,
        val clearFieldContent: Boolean = false
    ) : UIEvent

    companion object {
        private const val HTTP_NOT_FOUND = 404
        private const val HTTP_CONFLICT = 409
    }
}
