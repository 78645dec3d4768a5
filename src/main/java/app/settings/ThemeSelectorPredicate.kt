/*
 * Matches adapter items that are ThemeSelector, ignoring list and position.
 */
package app.settings

import hu.jalbenex.core.domain.model.profile.ThemeSelector

object ThemeSelectorPredicate : (Any?, List<*>, Int) -> Boolean {
    override fun invoke(item: Any?, p2: List<*>, p3: Int): Boolean = item is ThemeSelector
}
