package app.authorization

import app.subscription.AuthorizationInteractor

/**
 * Only carries the interactor, so authorization extension functions can reach it.
 */
class AuthorizationHolder(val authorizationInteractor: AuthorizationInteractor) {
}
