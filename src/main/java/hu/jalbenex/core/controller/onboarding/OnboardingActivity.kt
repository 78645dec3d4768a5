/*
 * Builds the onboarding navigation graph at run time rather than from the layout, so the launching
 * intent can choose the start screen: the graph is inflated, its start is moved to the update
 * fragment when the mandatory-update flag is set, and only then is it attached to the controller.
 */
package hu.jalbenex.core.controller.onboarding

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R

/**
 * Hosts the intro onboarding and the sign-in flow after it. Started with
 * [EXTRA_KEY_MANDATORY_UPDATE] it shows only the forced-update screen.
 */
@AndroidEntryPoint
class OnboardingActivity : Hilt_OnboardingActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)
        val navHost = supportFragmentManager.findFragmentById(R.id.onboardingNavHost) as NavHostFragment
        val navController = navHost.navController
        val graph = navController.navInflater.inflate(R.xml.nav_graph_onboarding)
        // A missing extra reads as false, so an ordinary launch keeps the graph's own start.
        if (intent.getBooleanExtra(EXTRA_KEY_MANDATORY_UPDATE, false)) {
            graph.setStartDestination(R.id.updateFragment)
        }
        navController.setGraph(graph, intent.extras)
    }

    companion object {
        const val EXTRA_KEY_MANDATORY_UPDATE = "EXTRA_KEY_MANDATORY_UPDATE"
    }
}
