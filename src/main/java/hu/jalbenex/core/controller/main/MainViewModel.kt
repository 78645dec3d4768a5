package hu.jalbenex.core.controller.main

import app.main.ui.LoyaltyInitState
import dagger.hilt.android.lifecycle.HiltViewModel
import hu.jalbenex.core.data.persistent.PersistentDataSource
import hu.jalbenex.core.di.base.CoreViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job

/**
 * View model of the main screen: its look and the user data its result handlers update.
 */
@HiltViewModel
class MainViewModel @Inject constructor(
    val presenter: MainPresenter,
    val persistentData: PersistentDataSource,
) : CoreViewModel<MainViewState>(LoyaltyInitState(presenter.loyaltyButtonColor())) {

    /** The refresh started when the loyalty card closed (LoyaltyResultHandler). */
    var refreshJob: Job? = null
}
