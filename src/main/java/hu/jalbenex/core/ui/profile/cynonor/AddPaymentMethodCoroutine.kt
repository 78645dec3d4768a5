package hu.jalbenex.core.ui.profile.cynonor

import hu.jalbenex.core.di.base.UIEvent
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The payment details' add-a-card (cynonor/nav/PaymentMethodFragmentRef, kind 0), run in the view model's scope:
 * asks the screen to open the checkout's card form, which saves the card through SaveCardPaymentService.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun AddPaymentMethodCoroutine(
    viewModel: CynoNorDetailsViewModel,
    continuation: Continuation<Unit>?,
): suspend CoroutineScope.() -> Unit = {
    viewModel.postQueuedEvent(EnterNewCard)
}

/** The screen opens the card form for a new payment card. */
object EnterNewCard : UIEvent
