/*
 * Robolectric tests that open the claim-a-badge dialog straight from home's navigation controller
 * and press each of its two buttons. "Go to my badges" must lead to check your badges, and "Not
 * now" must return to the dashboard. Each test has its own backend.
 */
package hu.jalbenex.core.ui.dashboard.badge

import backend.Backend
import cz.ixnorel.move.AppScreens
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.HomeTab
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Claim a badge (ClaimBadgeClickListener): nothing opens the dialog yet, so the tests open it on the home tab's graph. */
@RunWith(RobolectricTestRunner::class)
class ClaimABadgeTest {

    private lateinit var backend: Backend

    @Before
    fun startBackend() {
        backend = AppScreens.startBackend()
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    @Test
    fun claimingGoesOnToCheckYourBadges() {
        val home = HomeTab.onSignedInMain(backend)
        home.navController.navigate(R.id.claimABadgeDialogFragment)
        home.click("Go to my badges")

        // Waits for text from the check-your-badges screen, so the destination is read only after
        // the navigation has finished.
        home.awaitScreen("I want to collect badges")
        assertEquals(R.id.checkYourBadgesFragment, home.navController.currentDestination?.id)
    }

    @Test
    fun notNowClosesTheDialog() {
        val home = HomeTab.onSignedInMain(backend)
        home.navController.navigate(R.id.claimABadgeDialogFragment)
        home.click("Not now")

        // Lets the dismissal pop the dialog off the back stack before the destination is read.
        AppScreens.idle()
        assertEquals(R.id.dashboardFragment, home.navController.currentDestination?.id)
    }
}
