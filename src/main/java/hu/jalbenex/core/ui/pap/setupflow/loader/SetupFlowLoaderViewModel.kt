package hu.jalbenex.core.ui.pap.setupflow.loader

import dagger.hilt.android.lifecycle.HiltViewModel
import hu.jalbenex.core.di.base.CoreViewModel
import javax.inject.Inject

/** Remembers whether the loader has started its setup flow, so it starts it once. */
@HiltViewModel
class SetupFlowLoaderViewModel @Inject constructor() : CoreViewModel<SetupFlowLoaderViewState>(SetupFlowLoaderViewState.Init)
