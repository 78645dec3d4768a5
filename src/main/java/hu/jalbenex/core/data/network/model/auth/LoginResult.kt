package hu.jalbenex.core.data.network.model.auth

import hu.jalbenex.core.data.network.model.customer.CustomerResponse

/**
 * Answer of login and register: the tokens and the customer, or a state to show after waiting
 * waitSecs seconds.
 */
class LoginResult(
    val tokens: TokenResponse?,
    val customer: CustomerResponse?,
    val waitSecs: Long?,
    val state: String?,
) {
    fun needWait(): Boolean = waitSecs != null
}
