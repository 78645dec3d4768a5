/*
 * The view state before any save has been requested.
 */
package hu.jalbenex.core.ui.profile.cynonor.billing

object Init : EditBillingAddressViewState()
