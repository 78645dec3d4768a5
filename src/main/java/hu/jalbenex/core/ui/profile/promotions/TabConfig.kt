/*
 * One tab: a function that creates its fragment, plus its label and name.
 */
package hu.jalbenex.core.ui.profile.promotions

import androidx.fragment.app.Fragment

data class TabConfig(
    val fragmentCreator: () -> Fragment,
    val tabLabel: String,
    val tabName: TabName
)
