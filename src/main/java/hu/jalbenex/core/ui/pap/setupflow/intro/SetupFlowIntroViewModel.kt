package hu.jalbenex.core.ui.pap.setupflow.intro

import dagger.hilt.android.lifecycle.HiltViewModel
import hu.jalbenex.core.di.base.CoreViewModel
import hu.jalbenex.core.di.base.CoreViewState
import javax.inject.Inject

/** The setup flow's intro: it only explains, so its one state is the screen shown. */
@HiltViewModel
class SetupFlowIntroViewModel @Inject constructor() : CoreViewModel<SetupFlowIntroViewModel.Shown>(Shown) {
    object Shown : CoreViewState
}
