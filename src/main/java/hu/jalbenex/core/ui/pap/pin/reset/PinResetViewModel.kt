/*
 * Holds the PIN reset screen state, starting at PIN entry with no error text. It exposes the
 * helpers that the extension functions use to check biometrics, encrypt, send and store the PIN.
 */
package hu.jalbenex.core.ui.pap.pin.reset

import dagger.hilt.android.lifecycle.HiltViewModel
import hu.jalbenex.core.data.persistent.PersistentDataSource
import hu.jalbenex.core.di.base.CoreViewModel
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.util.BiometricAuthenticationHelper
import hu.jalbenex.core.util.CryptographyManagerHelper
import javax.inject.Inject

@HiltViewModel
class PinResetViewModel @Inject constructor(
    val biometricAuthenticationHelper: BiometricAuthenticationHelper,
    val pinResetPresenter: PinResetPresenter,
    val cryptographyManagerHelper: CryptographyManagerHelper,
    val persistentDataSource: PersistentDataSource,
) : CoreViewModel<PinResetViewState>(EnterPin(null)) {

    /**
     * Posted once the server accepts the new PIN.
     */
    object PinSetSuccessfully : UIEvent

    /**
     * Posted when the user cancels the biometric popup.
     */
    object OnBiometricPopupCancelled : UIEvent
}
