package hu.jalbenex.core.controller.splash

import android.content.Intent
import dagger.hilt.android.lifecycle.HiltViewModel
import deeplink.SplashData
import hu.jalbenex.core.di.base.CoreViewModel
import javax.inject.Inject

/**
 * Runs the start-up checks of the splash screen.
 */
@HiltViewModel
class SplashViewModel @Inject constructor(
    private val presenter: SplashPresenter,
) : CoreViewModel<SplashViewState>(Loading) {

    /** Whether the signed-in customer must accept the updated terms first (re-consent). */
    var reconsentNeeded = false
        private set

    /** Checks the device; a rooted one stops the start. A signed-in user's customer is loaded first. */
    fun start() {
        when {
            presenter.isDeviceRooted() -> setState(DeviceRooted)
            !presenter.isSignedIn() -> setState(ReadyToStart)
            else -> launch {
                reconsentNeeded = presenter.loadCustomer()
                setState(ReadyToStart)
            }
        }
    }

    fun isSignedIn(): Boolean = presenter.isSignedIn()

    fun splashData(intent: Intent): SplashData? = presenter.splashData(intent)
}
