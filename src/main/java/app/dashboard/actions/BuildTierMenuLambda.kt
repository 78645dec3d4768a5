/*
 * Collects one labelled UpdateTierLevelAction for each TierLevel, in declaration order, and hands
 * the map to the dashboard fragment's showTierMenu.
 */
package app.dashboard.actions

import hu.jalbenex.core.domain.model.TierLevel
import hu.jalbenex.core.ui.dashboard.DashboardFragment

class BuildTierMenuLambda(
    private val fragment: DashboardFragment,
) : () -> Unit {

    override fun invoke() {
        val entries = TierLevel.entries
        // LinkedHashMap keeps the menu entries in TierLevel order; two tiers with the same
        // localized name would share one key, and the later action would replace the earlier one.
        val values = LinkedHashMap<String, UpdateTierLevelAction>()
        var index = 0
        while (index < entries.size) {
            val element = entries[index]
            val key = "Set tier - " + element.getName(this.fragment.requireContext())
            val action = UpdateTierLevelAction(this.fragment, element)
            values[key] = action
            index++
        }
        this.fragment.showTierMenu(values)
    }
}
