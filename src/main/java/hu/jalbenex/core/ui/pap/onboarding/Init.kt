/*
 * Singleton initial state that PapOnboardingViewModel passes to CoreViewModel when it is created.
 */
package hu.jalbenex.core.ui.pap.onboarding

object Init : PapOnboardingViewState()
