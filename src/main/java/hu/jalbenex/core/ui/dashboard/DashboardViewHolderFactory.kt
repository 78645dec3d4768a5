/*
 * Supplies one shared function object that wraps a given view in a new DashboardViewHolder.
 */
package hu.jalbenex.core.ui.dashboard

import android.view.View
import np.DashboardViewHolder

class DashboardViewHolderFactory : Function1<View, DashboardViewHolder> {
    override fun invoke(view: View): DashboardViewHolder = DashboardViewHolder(view)
    companion object {
        @JvmField
        val instance = DashboardViewHolderFactory()
    }
}
