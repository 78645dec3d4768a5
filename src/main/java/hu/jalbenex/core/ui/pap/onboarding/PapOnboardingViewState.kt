/*
 * Sealed base for the onboarding screen states; Init extends it, and the view model holds it.
 */
package hu.jalbenex.core.ui.pap.onboarding

import hu.jalbenex.core.di.base.CoreViewState

sealed class PapOnboardingViewState : CoreViewState
