package app.ui.common

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.Navigator
import hu.jalbenex.core.extensions.safeNavigate

/** Navigation helpers the screens' split-out lambdas call (DashboardViewCallback, the debug menu's actions). */
object CoroutineUtils {

    /** Navigates along [directions] with [extras], when the current destination can take them (safeNavigate). */
    @JvmStatic
    fun launch(navController: NavController, directions: NavDirections, extras: Navigator.Extras?) =
        navController.safeNavigate(directions.actionId, directions.arguments, null, extras)

    // Claim a badge (dt): the name LightweightExecutorProvider.dispatch (and the dashboard's split-out actions) call it by.
    @JvmStatic
    fun navigate(navController: NavController, directions: NavDirections, extras: Navigator.Extras?) =
        launch(navController, directions, extras)
}
