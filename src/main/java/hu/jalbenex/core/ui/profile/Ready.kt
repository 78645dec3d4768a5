package hu.jalbenex.core.ui.profile

import hu.jalbenex.core.domain.delegate.profile.ProfileBlockObject

/** The menu's rows, built from the signed-in customer. */
data class Ready(val blocks: List<ProfileBlockObject>) : ProfileViewState()
