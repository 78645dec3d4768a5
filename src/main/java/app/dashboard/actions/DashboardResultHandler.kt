/*
 * Acts as a result callback whose kind picks the job. Kind 0 takes a maintenance dialog result and
 * either navigates to the maintenance screen or ends the refreshing state. Any other kind sets the
 * given string as a remote button's text.
 */
package app.dashboard.actions

import hu.jalbenex.core.R
import hu.jalbenex.core.ui.common.RemoteButton
import hu.jalbenex.core.ui.dashboard.DashboardFragment
import androidx.navigation.fragment.findNavController
import app.di.factory.MaintenanceRepository

class DashboardResultHandler(
    private val host: Any,
    private val kind: Int,
) : (Any?) -> Any? {
    // kind 0 handles the maintenance dialog result, any other kind updates a button's text
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val result = value as MaintenanceRepository.DialogResult?
                val host = host as DashboardFragment
                // Cleared before the branch, so it is false whichever outcome runs.
                host.viewModel.refreshRequested = false
                // A null result counts as inactive, since null == true is false.
                if (result?.isActive == true) {
                    host.findNavController().navigate(R.id.nav_maintenance)
                } else {
                    host.viewModel.refreshing.value = false
                }
                Unit
            }
            else -> {
                val text = value as String
                (host as RemoteButton).setText(text)
                Unit
            }
        }
    }
}
