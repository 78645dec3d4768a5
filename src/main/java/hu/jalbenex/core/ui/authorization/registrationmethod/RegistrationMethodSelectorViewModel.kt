package hu.jalbenex.core.ui.authorization.registrationmethod

import dagger.hilt.android.lifecycle.HiltViewModel
import hu.jalbenex.core.di.base.CoreViewModel
import javax.inject.Inject

/** View model of the registration method selector. */
@HiltViewModel
class RegistrationMethodSelectorViewModel @Inject constructor() :
    CoreViewModel<RegistrationMethodSelectorViewState>(MethodSelectorIdle)
