/*
 * State shown while the reset request runs; the ViewModel leaves it on every outcome.
 */
package hu.jalbenex.core.ui.authorization.passwordreset.emailinput

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
object Loading : EmailInputViewState()
