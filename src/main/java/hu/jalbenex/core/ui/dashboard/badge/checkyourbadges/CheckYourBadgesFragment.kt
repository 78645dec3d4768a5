/*
 * Sets up the check-your-badges screen. It inflates the layout and builds its binding by hand from
 * the root and the two looked-up views. It sets the switch's starting state from the check box and
 * hands later check-box changes to CheckYourBadgesSwitchListener. The binding is cleared when the
 * view goes away.
 */
package hu.jalbenex.core.ui.dashboard.badge.checkyourbadges

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.appcompat.widget.SwitchCompat
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.CheckYourBadgesBinding
import ui.badge.CheckYourBadgesSwitchListener

/**
 * Check your badges: the badges switch, which the member can use once the check box above it is
 * ticked (CheckYourBadgesSwitchListener).
 */
@AndroidEntryPoint
class CheckYourBadgesFragment : Hilt_CheckYourBadgesFragment() {

    /**
     * Non-null only between onViewCreated and onDestroyView.
     */
    var binding: CheckYourBadgesBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_check_your_badges, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast needs the layout's root to be a LinearLayout, otherwise it throws
        // ClassCastException.
        val binding = CheckYourBadgesBinding(
            view as LinearLayout,
            view.findViewById<CheckBox>(R.id.check_your_badges_check_box),
            view.findViewById<SwitchCompat>(R.id.check_your_badges_switch),
        ).also { binding = it }
        // This is set before the listener is attached, because that listener only hears later
        // changes and would never set the starting state.
        binding.checkYourBadgesSwitch.isEnabled = binding.checkYourBadgesCheckBox.isChecked
        binding.checkYourBadgesCheckBox.setOnCheckedChangeListener(CheckYourBadgesSwitchListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding the destroyed view hierarchy until
        // it is recreated.
        binding = null
    }
}
