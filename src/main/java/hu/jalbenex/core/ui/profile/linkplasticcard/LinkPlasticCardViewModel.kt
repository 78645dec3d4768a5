/*
 * The state starts in Loading while the customer is fetched, and goes to Init once the fetch
 * finishes. Each link attempt goes through Loading and back to Init around the network call. Its
 * result then becomes exactly one event: CardLinked or a ShowError.
 */
package hu.jalbenex.core.ui.profile.linkplasticcard

import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import hu.jalbenex.core.R
import hu.jalbenex.core.di.base.CoreViewModel
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Link a plastic loyalty card by its number. A customer whose card is linked already is sent to
 * the already-linked screen, as is one whose card was just linked.
 */
@HiltViewModel
class LinkPlasticCardViewModel @Inject constructor(
    private val presenter: LinkPlasticCardPresenter,
) : CoreViewModel<LinkPlasticCardViewState>(Loading) {

    class ShowError(@StringRes val messageRes: Int) : UIEvent

    object CardLinked : UIEvent

    /**
     * If fetching the customer fails, or the customer has no card number, the form stays usable
     * and no event is sent.
     */
    init {
        viewModelScope.launch {
            val customer = presenter.getCustomer()
            // Set before the check, so the button is enabled whatever the fetch returned.
            setState(Init)
            if (customer is NetworkInteractorResult.Success && customer.data.loyaltyCardNumber != null) {
                postQueuedEvent(CardLinked)
            }
        }
    }

    fun linkCard(cardNumber: String) {
        // Removes every whitespace character, including those inside the text: "1234 5678 90"
        // becomes "1234567890".
        val number = cardNumber.filterNot { it.isWhitespace() }
        // Input made only of spaces ends up here. It gets the empty-number error without a network
        // call, and the state does not change.
        if (number.isEmpty()) {
            postQueuedEvent(ShowError(R.string.plastic_card_error_empty))
            return
        }
        viewModelScope.launch {
            setState(Loading)
            val result = presenter.linkCard(number)
            // Init is set before the event in every outcome, so the button is enabled again after
            // an error as well.
            setState(Init)
            postQueuedEvent(
                when {
                    result is NetworkInteractorResult.Success -> CardLinked
                    // The errorCode of the HttpError body is compared with the constants below. A
                    // missing body, another code, an exception or NoContent all get the general
                    // error.
                    result is NetworkInteractorResult.HttpError && result.error?.errorCode == CARD_NOT_FOUND ->
                        ShowError(R.string.plastic_card_error_not_found)
                    result is NetworkInteractorResult.HttpError && result.error?.errorCode == CARD_ALREADY_LINKED ->
                        ShowError(R.string.plastic_card_error_taken)
                    else -> ShowError(R.string.error_general)
                }
            )
        }
    }

    /**
     * These must match the backend's errorCode values exactly.
     */
    private companion object {
        const val CARD_NOT_FOUND = "CARD_NOT_FOUND"
        const val CARD_ALREADY_LINKED = "CARD_ALREADY_LINKED"
    }
}
