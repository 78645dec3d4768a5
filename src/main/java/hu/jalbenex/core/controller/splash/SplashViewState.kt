package hu.jalbenex.core.controller.splash

import hu.jalbenex.core.di.base.CoreViewState

/**
 * States of the splash screen while it decides where the app starts.
 */
sealed class SplashViewState : CoreViewState

/** The checks have not finished yet. */
object Loading : SplashViewState()

/** The device is rooted: the app does not start on it. */
object DeviceRooted : SplashViewState()

/** The checks passed: the next screen can be opened. */
object ReadyToStart : SplashViewState()
