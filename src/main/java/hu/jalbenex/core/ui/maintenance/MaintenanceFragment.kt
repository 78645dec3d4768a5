/*
 * Shows the maintenance message for the state of MaintenanceViewModel. The base inflates
 * getLayoutRes, binds through bindMaintenance and passes each state to render.
 */
package hu.jalbenex.core.ui.maintenance

import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentMaintenanceBinding

/**
 * The maintenance screen (R.id.nav_maintenance): the home screen opens it when Remote Config's flags
 * announce an ongoing maintenance (DashboardResultHandler).
 */
@AndroidEntryPoint
class MaintenanceFragment : Hilt_MaintenanceFragment<MaintenanceViewState, FragmentMaintenanceBinding>(::bindMaintenance) {

    override val viewModel: MaintenanceViewModel by viewModels()

    override fun getLayoutRes(): Int = R.layout.fragment_maintenance

    override fun render(state: MaintenanceViewState) {
        val binding = binding ?: return
        if (state is MaintenanceInfo) {
            binding.messageText.setText(
                when {
                    // Fueling is checked first, so fueling=true with payment=true still shows the
                    // fueling message, and false with false shows the general one.
                    state.fueling -> R.string.maintenance_fueling_message
                    state.payment -> R.string.maintenance_payment_message
                    else -> R.string.maintenance_message
                }
            )
        }
    }
}

/**
 * The binding is built by hand, so the layout root must be a LinearLayout, or the cast throws
 * ClassCastException.
 */
private fun bindMaintenance(view: View) = FragmentMaintenanceBinding(
    view as LinearLayout,
    view.findViewById(R.id.messageText),
)
