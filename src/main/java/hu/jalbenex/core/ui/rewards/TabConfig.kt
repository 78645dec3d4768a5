/*
 * Describes one rewards tab: its fragment factory, its shown label and its name.
 */
package hu.jalbenex.core.ui.rewards

import androidx.fragment.app.Fragment

data class TabConfig(
    val fragmentCreator: () -> Fragment,
    val tabLabel: String,
    val tabName: TabName
)
