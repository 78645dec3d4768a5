package hu.jalbenex.core.ui.pap.setupflow.loader

import hu.jalbenex.core.di.base.CoreViewState

/** The loader's states: shown, then the setup flow it loads has started. */
sealed class SetupFlowLoaderViewState : CoreViewState {
    object Init : SetupFlowLoaderViewState()
    object Started : SetupFlowLoaderViewState()
}
