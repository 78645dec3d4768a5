/*
 * Shows the given string resource id in the dashboard binding's toast view; a null binding makes
 * !! throw.
 */
package app.dashboard.actions

import hu.jalbenex.core.databinding.FragmentDashboardBinding
import hu.jalbenex.core.ui.dashboard.DashboardFragment

class ShowToastLambda(private val fragment: DashboardFragment) :
    (Int) -> Unit {
    override fun invoke(it: Int) {
        (fragment.binding!! as FragmentDashboardBinding).toast.show(it, null, null)
    }
}
