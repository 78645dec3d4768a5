/*
 * State set by resetPassword before any network call starts.
 */
package hu.jalbenex.core.ui.authorization.passwordreset.newpassword

object Loading : NewPasswordViewState()
