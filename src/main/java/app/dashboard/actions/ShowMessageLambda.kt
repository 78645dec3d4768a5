/*
 * Wraps FragmentStringResolver.showMessage as a (String) -> Unit callback tied to one dashboard
 * fragment and a fixed resource id.
 */
package app.dashboard.actions

import app.ui.common.FragmentStringResolver
import hu.jalbenex.core.ui.dashboard.DashboardFragment

class ShowMessageLambda(
    private val fragment: DashboardFragment,
) : (String) -> Unit {
    override fun invoke(it: String) {
        FragmentStringResolver.showMessage(this.fragment, R.id.add_transaction)
    }
}
