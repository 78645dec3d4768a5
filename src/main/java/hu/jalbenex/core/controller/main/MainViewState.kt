package hu.jalbenex.core.controller.main

import hu.jalbenex.core.di.base.CoreViewState

/**
 * States of the main screen. Open, not sealed: its states stand beside the screen's other pieces
 * in app.main.ui (LoyaltyInitState).
 */
abstract class MainViewState : CoreViewState
