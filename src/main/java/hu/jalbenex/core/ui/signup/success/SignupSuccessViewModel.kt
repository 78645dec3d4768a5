/*
 * Loads the customer once, when created, and moves the screen from Loading to Ready.
 */
package hu.jalbenex.core.ui.signup.success

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import hu.jalbenex.core.di.base.CoreViewModel
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import javax.inject.Inject
import kotlinx.coroutines.launch

/** Greets the new member with the account the backend now holds. */
@HiltViewModel
class SignupSuccessViewModel @Inject constructor(
    private val presenter: SignupSuccessPresenter,
) : CoreViewModel<SignupSuccessViewState>(SignupSuccessLoading) {

    init {
        viewModelScope.launch {
            val result = presenter.getCustomer()
            // Any result other than Success leaves customer null. Ready is still set, with a null
            // name and e-mail, so the screen never stays loading.
            val customer = (result as? NetworkInteractorResult.Success)?.value
            setState(SignupSuccessReady(customer?.firstName, customer?.email))
        }
    }
}
