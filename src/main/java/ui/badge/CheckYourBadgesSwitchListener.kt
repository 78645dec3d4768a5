/*
 * Copies a compound button's checked state onto the enabled state of the badge switch in the
 * fragment's binding, so unchecking disables that switch.
 */
package ui.badge

import android.widget.CompoundButton
import hu.jalbenex.core.databinding.CheckYourBadgesBinding
import hu.jalbenex.core.ui.dashboard.badge.checkyourbadges.CheckYourBadgesFragment

internal class CheckYourBadgesSwitchListener(
    private val fragment: CheckYourBadgesFragment
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton?, checked: Boolean) {
        (fragment.binding as CheckYourBadgesBinding).checkYourBadgesSwitch.isEnabled = checked
    }
}
