package hu.jalbenex.core.ui.discover

import dagger.hilt.android.lifecycle.HiltViewModel
import hu.jalbenex.core.di.base.CoreViewModel
import javax.inject.Inject

@HiltViewModel
class DiscoverProgramViewModel @Inject constructor() :
    CoreViewModel<DiscoverProgramViewState>(DiscoverProgramViewState)
