package hu.jalbenex.core.ui.profile

import hu.jalbenex.core.di.base.CoreViewState

/**
 * States of the profile menu. Open rather than sealed: app.profile.ProfileState is one too.
 */
abstract class ProfileViewState : CoreViewState
