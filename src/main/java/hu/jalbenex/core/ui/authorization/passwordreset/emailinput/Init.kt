/*
 * Idle state, used at start and again after every request ends, whatever the outcome.
 */
package hu.jalbenex.core.ui.authorization.passwordreset.emailinput

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
object Init : EmailInputViewState()
