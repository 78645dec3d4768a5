package hu.jalbenex.core.ui.authorization.registration

import kotlinx.parcelize.Parcelize

/** Registering with e-mail and password (chosen on the registration method selector). */
@Parcelize
object Email : RegistrationMode()
