package hu.jalbenex.core.data.network.model.auth

import hu.jalbenex.core.data.network.model.customer.CustomerResponse

/** Answer of an identity-provider sign-up/in: signed in, registration data needed, or wait. */
class IdpSignUpInResultDto(
    val tokens: TokenResponse?,
    val customer: CustomerResponse?,
    val registerUserData: RegisterUserDataResponse?,
    val waitSecs: Long?,
    val state: String?,
) {
    fun needWait(): Boolean = waitSecs != null
}
