/*
 * Sends EnterTierOrTierSecure to the fragment's rate-the-app handler with the host activity, which
 * must be attached.
 */
package app.dashboard.actions

import hu.jalbenex.core.ui.dashboard.DashboardFragment
import hu.jalbenex.core.util.EnterTierOrTierSecure

class RateTheAppLambda(private val fragment: DashboardFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.rateTheAppHandler.onEvent(EnterTierOrTierSecure, fragment.requireActivity())
    }
}
