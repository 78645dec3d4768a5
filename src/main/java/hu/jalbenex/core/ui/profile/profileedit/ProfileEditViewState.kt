package hu.jalbenex.core.ui.profile.profileedit

import hu.jalbenex.core.di.base.CoreViewState
import hu.jalbenex.core.domain.model.MolProfileEditData

/** States of the personal-data screen. */
sealed class ProfileEditViewState : CoreViewState

/** Before the customer's data is asked for. */
internal object Init : ProfileEditViewState()

/** The customer's data, ready to edit. */
internal data class Ready(val data: MolProfileEditData) : ProfileEditViewState()
