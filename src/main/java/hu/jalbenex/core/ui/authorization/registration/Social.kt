package hu.jalbenex.core.ui.authorization.registration

import hu.jalbenex.core.data.network.model.auth.IdpSignUpInDto
import hu.jalbenex.core.data.network.model.auth.RegisterUserDataResponse
import kotlinx.parcelize.Parcelize

/**
 * Finishing an identity-provider sign-up: the provider's sign-up to send again with the entered
 * registration data, and what the provider told about the user (to prefill the form).
 */
@Parcelize
data class Social(
    val signUpInDto: IdpSignUpInDto,
    val registerUserData: RegisterUserDataResponse?,
) : RegistrationMode()
