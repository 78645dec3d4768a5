package hu.jalbenex.core.ui.pap.onboarding

import android.annotation.SuppressLint
import dagger.hilt.android.lifecycle.HiltViewModel
import hu.jalbenex.core.di.base.CoreViewModel
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.util.analytics.AnalyticsManager
import javax.inject.Inject

/**
 * Starts in the Init state; Hilt supplies the analytics manager through the injected constructor.
 */
@SuppressLint("StaticFieldLeak")
@HiltViewModel
class PapOnboardingViewModel @Inject constructor(
  val analytics: AnalyticsManager
) : CoreViewModel<PapOnboardingViewState>(Init) {
  // Forwards events raised on a wrong PIN to the queued UI event stream
  private val wrongPinHelper: (UIEvent) -> Unit = ::postQueuedEvent
}
