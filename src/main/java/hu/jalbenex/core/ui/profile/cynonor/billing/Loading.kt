/*
 * The view state while a save request is in flight.
 */
package hu.jalbenex.core.ui.profile.cynonor.billing

object Loading : EditBillingAddressViewState()
