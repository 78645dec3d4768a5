package hu.jalbenex.core.ui.profile

import hu.jalbenex.core.domain.delegate.profile.ProfileBlockObject

/** The menu's rows, built from the signed-in customer; each one is drawn, also rows built the same again (a switch tapped but left as it was). */
class Ready(val blocks: List<ProfileBlockObject>) : ProfileViewState()
