/*
 * Sealed root type for the email-input screen's states; Init and Loading extend it.
 */
package hu.jalbenex.core.ui.authorization.passwordreset.emailinput

import androidx.compose.runtime.internal.StabilityInferred
import hu.jalbenex.core.di.base.CoreViewState

@StabilityInferred(parameters = 1)
sealed class EmailInputViewState : CoreViewState
