package hu.jalbenex.core.ui.authorization

import dagger.hilt.android.lifecycle.HiltViewModel
import hu.jalbenex.core.di.base.CoreViewModel
import javax.inject.Inject

/** View model of the sign-in landing screen; the choice itself needs no backend call. */
@HiltViewModel
class AuthorizationViewModel @Inject constructor() : CoreViewModel<AuthorizationViewState>(AuthorizationIdle)
