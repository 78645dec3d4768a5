package hu.jalbenex.core.controller.reconsent

import hu.jalbenex.core.di.base.CoreViewState

/** States of the re-consent screen. */
sealed class ReconsentViewState : CoreViewState

/** The boxes to tick and confirm. */
object ReconsentForm : ReconsentViewState()

/** The acceptance is being sent. */
object ReconsentLoading : ReconsentViewState()

/** The backend did not take the acceptance: the form again, with an error line. */
object ReconsentFailed : ReconsentViewState()
