package app.dashboard.items

import android.view.View

/** The tap on a challenges header's "show all": hands the button to the header's click handler. */
class RewardsChallengesHeaderDelegateClick(
    private val clickHandler: (View) -> Unit,
    private val view: View,
) : () -> Unit {
    override fun invoke() = clickHandler(view)
}
