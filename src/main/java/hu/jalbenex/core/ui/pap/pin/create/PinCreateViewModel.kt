package hu.jalbenex.core.ui.pap.pin.create

import hu.jalbenex.core.R
import hu.jalbenex.core.di.base.CoreViewModel
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.domain.model.pap.PinCreateData
import javax.inject.Inject

internal class PinCreateViewModel
@Inject constructor(private val presenter: PinCreatePresenter) : CoreViewModel<PinCreateViewState>(
    EnterPin()
) {
    /** What the screen was opened for (its [PinCreateFragmentArgs]), set by the screen when it has them. */
    lateinit var request: PinCreateData

    fun pinCodeInput(pinCode: String) {
        // The state is read inside the coroutine, so the transition uses the state at the time it
        // runs.
        launchCoroutine {
            when (val state = currentState()) {
                is EnterPin -> setState(
                    ConfirmPin(firstPin = pinCode)
                )

                is ConfirmPin -> {
                    // On a mismatch the first PIN is dropped and entry restarts with the mismatch
                    // error.
                    if (pinCode != state.firstPin) {
                        setState(
                            EnterPin(
                                errorMessage = R.string.pin_create_verify_mismatch,
                            )
                        )
                    } else {
                        savePin(pinCode)
                    }
                }

                else -> {
                    // Any other state, including SavingPin, resets to a fresh EnterPin with no
                    // error.
                    setState(EnterPin())
                }
            }
        }
    }

    private fun savePin(pin: String) {
        launchCoroutine {
            setState(SavingPin)
            // The backend keeps the PIN's hashed form; that form authorises the payment that follows.
            val paymentAuthorizationCode = presenter.savePin(pin)
            if (paymentAuthorizationCode != null) {
                // Entry again, not saving: the setup flow goes on with this screen kept behind the next step.
                setState(EnterPin())
                postQueuedEvent(PinSetSuccessfully(paymentAuthorizationCode))
            } else {
                setState(EnterPin(errorMessage = R.string.pap_generic_err))
            }
        }
    }

    internal data class PinSetSuccessfully(
        val paymentAuthorizationCode: String,
    ) : UIEvent
}
