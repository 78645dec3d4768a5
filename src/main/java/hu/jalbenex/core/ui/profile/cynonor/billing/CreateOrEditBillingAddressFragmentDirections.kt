/*
 * Empty holder for this screen's directions; the companion object has no members.
 */
package hu.jalbenex.core.ui.profile.cynonor.billing

class CreateOrEditBillingAddressFragmentDirections {
    companion object
}
