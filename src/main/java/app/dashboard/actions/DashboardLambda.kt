/*
 * Serves three callbacks from one class, with branch choosing the behaviour and target cast to the
 * type that behaviour needs; only the last branch returns something other than Unit.
 */
package app.dashboard.actions

import android.widget.ImageView
import app.di.factory.StatusGroup
import hu.jalbenex.core.R
import hu.jalbenex.core.controller.main.ConsoleToggleHandler
import hu.jalbenex.core.ui.common.CoreSettingsDropdown
import hu.jalbenex.core.ui.dashboard.DashboardFragment

class DashboardLambda(
    private val target: Any,
    private val branch: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        when (branch) {
            0 -> {
                val fragment = target as DashboardFragment
                val it = fragment.requireActivity()
                (it as ConsoleToggleHandler).onDismiss()
                return Unit
            }

            1 -> {
                val status = target as StatusGroup
                // The highest ordinal wins, and the first item wins on ties: for ordinals 0, 2 and
                // 1 the item with 2 is selected, and an empty list selects nothing.
                val it = status.items.maxByOrNull { it.ordinal }
                if (it != null) {
                    status.select(it)
                }
                return Unit
            }

            else -> {
                val dropdown = target as CoreSettingsDropdown
                return dropdown.findViewById<ImageView>(R.id.settings_button)
            }
        }
    }
}
