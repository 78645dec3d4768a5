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

    /** Checks the device; a rooted one stops the start. */
    fun start() {
        setState(if (presenter.isDeviceRooted()) DeviceRooted else ReadyToStart)
    }

    fun isSignedIn(): Boolean = presenter.isSignedIn()

    fun splashData(intent: Intent): SplashData? = presenter.splashData(intent)
}
