/*
 * Drives the PIN step that unlocks biometric setup. The entered PIN is encrypted with the customer
 * ID and checked through the presenter. The biometric prompt is set up only when the server reply
 * is Success with allowed set. Every other outcome puts an EnterPin or wrong-PIN state on screen.
 */
package hu.jalbenex.core.ui.pap.pin.usebiometric

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import hu.jalbenex.core.R
import hu.jalbenex.core.data.persistent.PersistentDataSource
import hu.jalbenex.core.di.base.CoreViewModel
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.domain.model.pap.biometricid.BiometricPromptScreenConfiguration
import hu.jalbenex.core.ui.compose.component.common.BiometricSetupSuccessCallback
import hu.jalbenex.core.ui.pap.pin.CheckingPin
import hu.jalbenex.core.ui.pap.pin.EnterPin
import hu.jalbenex.core.ui.pap.pin.PinInputViewState
import hu.jalbenex.core.util.BiometricAuthenticationHelper
import hu.jalbenex.core.util.CryptographyManagerHelper
import hu.jalbenex.core.util.analytics.AnalyticsManager
import hu.jalbenex.core.util.pap.WrongPinHelper
import javax.inject.Inject
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
@HiltViewModel
class PinInputForUseBiometricsViewModel @Inject constructor(
  val biometricAuthenticationHelper: BiometricAuthenticationHelper,
  val persistentDataSource: PersistentDataSource,
  val presenter: PinInputForUseBiometricsPresenter,
  val cryptographyManagerHelper: CryptographyManagerHelper,
  val analyticsManager: AnalyticsManager
) : CoreViewModel<PinInputViewState>(initialState = EnterPin(null, false)) {

  /**
   * A UI event for finished biometric setup; nothing in this class queues it.
   */
  @StabilityInferred(parameters = 1)
  object BiometricSetupFinished : UIEvent

  /**
   * Wrong-PIN handling queues its events through postQueuedEvent, so it shares this view model's
   * event queue.
   */
  val wrongPinHelper = WrongPinHelper(queueEvent = ::postQueuedEvent)

  fun pinCodeInput(pin: String, fragment: PinInputForUseBiometricsFragment) {
    viewModelScope.launch {
      // Without a stored customer or customer ID the coroutine ends before CheckingPin is set, so
      // the view state does not change.
      val customer = persistentDataSource.customer ?: return@launch
      val customerID = customer.customerID ?: return@launch
      setViewState(CheckingPin)
      // The encrypted PIN, not the raw one, goes to the server and is also handed to the success
      // callback.
      val encryptedPin = cryptographyManagerHelper.encryptPin(pin, customerID)
      val result = presenter.postCheckPin(encryptedPin)
      if (result is NetworkInteractorResult.Success) {
        val webServiceData = result.data
        if (webServiceData.allowed) {
          try {
            // An exception from getCryptoObject or from the setup call deletes the key and returns
            // to a plain EnterPin state.
            biometricAuthenticationHelper.setupBiometric(
              fragment,
              cryptographyManagerHelper.getCryptoObject(),
              BiometricSetupSuccessCallback(5, this@PinInputForUseBiometricsViewModel, encryptedPin),
              ::onBiometricSetupFailure,
              ::onBiometricSetupError,
              BiometricPromptScreenConfiguration.SETUP
            )
          } catch (e: Exception) {
            cryptographyManagerHelper.deleteKey()
            setViewState(EnterPin(null, false))
          }
        } else {
          // A denied PIN goes to wrongPinHelper with all three flags false, and the state it
          // returns is shown.
          setViewState(wrongPinHelper.handleWrongPin(webServiceData, false, false, false))
        }
      } else {
        // Any result other than Success shows the network-failure message on the PIN entry state.
        setViewState(EnterPin(R.string.error_dialog_network_call_failed, false))
      }
    }
  }

  /**
   * A failure report changes nothing here, so the current view state stays.
   */
  private fun onBiometricSetupFailure() {
  }

  private fun onBiometricSetupError(errorCode: Int, errString: CharSequence) {
    // Any error resets to PIN entry with no message; errorCode and errString are not used.
    setViewState(EnterPin(null, false))
  }
}
