/*
 * Wraps the authorization interactor so extension functions can reach it.
 */
package app.authorization

import hu.jalbenex.core.domain.interactor.AuthorizationInteractor

class AuthorizationHolder(val authorizationInteractor: AuthorizationInteractor) {
}
