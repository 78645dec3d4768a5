/*
 * Passes the customer lookup straight to CustomerInteractor, unchanged and on the caller's
 * dispatcher.
 */
package hu.jalbenex.core.ui.signup.success

import hu.jalbenex.core.domain.interactor.CustomerInteractor
import javax.inject.Inject

/** Loads the account just created. */
class SignupSuccessPresenter @Inject constructor(private val customerInteractor: CustomerInteractor) {

    suspend fun getCustomer() = customerInteractor.getCustomer()
}
