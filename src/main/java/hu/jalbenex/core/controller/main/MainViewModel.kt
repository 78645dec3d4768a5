package hu.jalbenex.core.controller.main

import app.main.ui.LoyaltyInitState
import dagger.hilt.android.lifecycle.HiltViewModel
import hu.jalbenex.core.data.persistent.PersistentDataSource
import hu.jalbenex.core.di.base.CoreViewModel
import javax.inject.Inject

/**
 * View model of the main screen: its look and the user data its result handlers update.
 */
@HiltViewModel
class MainViewModel @Inject constructor(
    presenter: MainPresenter,
    val persistentData: PersistentDataSource,
) : CoreViewModel<MainViewState>(LoyaltyInitState(presenter.loyaltyButtonColor()))
