/*
 * Forwards identity-provider sign-up data to the holder's authorization interactor.
 */
package app.authorization

import hu.jalbenex.core.data.network.model.auth.IdpSignUpInDto

internal suspend fun AuthorizationHolder.signUpIn(dto: IdpSignUpInDto) =
   authorizationInteractor.signUpIn(dto)
