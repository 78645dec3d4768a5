package hu.jalbenex.core.ui.authorization.login

/**
 * Backend hívás folyamatban
 */
object Loading : LoginViewState()
