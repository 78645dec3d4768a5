/*
 * Navigation directions from the driving issues screen: one action, with no arguments, to the
 * issue selection screen.
 */
package hu.jalbenex.core.ui.brilabex.issues

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cz.ixnorel.move.R

/**
 * The private constructor leaves the companion function as the only entry point.
 */
class DrivingIssuesFragmentDirections private constructor() {
    companion object {
        fun actionDrivingIssuesFragmentToDrivingIssuesSelectionFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_drivingIssuesFragment_to_drivingIssuesSelectionFragment)
    }
}
