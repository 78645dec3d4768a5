/*
 * Dashboard state that carries the loaded data plus validity and connectivity flags as one
 * NavigationTarget.
 */
package app.dashboard.actions

import hu.jalbenex.core.domain.model.dashboard.DashboardData

data class DashboardReadyState constructor(
    val data: DashboardData?,
    val isValid: Boolean,
    val isInternetAvailable: Boolean
) : NavigationTarget() {
    /**
     * Printed under the name DashboardReady, not the class name.
     */
    override fun toString(): String =
        "DashboardReady(data=$data, isValid=$isValid, isInternetAvailable=$isInternetAvailable)"
}
