package hu.jalbenex.core.ui.discover

import hu.jalbenex.core.di.base.CoreViewState

/** What the discover-the-programme screen shows: its tabs, which hold no loaded data. */
data object DiscoverProgramViewState : CoreViewState
