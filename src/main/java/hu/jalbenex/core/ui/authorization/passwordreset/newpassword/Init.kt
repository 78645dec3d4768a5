/*
 * Initial idle view state, also restored whenever a reset attempt fails.
 */
package hu.jalbenex.core.ui.authorization.passwordreset.newpassword

object Init : NewPasswordViewState()
