package app.profile

import hu.jalbenex.core.ui.profile.ProfileViewState

/** The profile is being changed (an update or a sign-out runs): the menu waits behind the loader. */
object ProfileState : ProfileViewState()
