package hu.jalbenex.core.ui.profile.cynonor.billing

import hu.jalbenex.core.di.base.CoreViewState

/**
 * Sealed, so every state this screen can show is one of its subclasses.
 */
sealed class EditBillingAddressViewState : CoreViewState
