package hu.jalbenex.core.ui.authorization.login

/**
 * Legelső inicializáció
 */
object Init : LoginViewState()
