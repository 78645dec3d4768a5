/*
 * Inflates the layout whose resource id arrives as viewType, attaching it to the parent later
 * rather than now.
 */
package hu.jalbenex.core.domain.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

object DashboardCouponItemInflater : (ViewGroup, Int) -> View {
    override fun invoke(parent: ViewGroup, viewType: Int): View = LayoutInflater.from(parent.context)
        .inflate(viewType, parent, false)
}
