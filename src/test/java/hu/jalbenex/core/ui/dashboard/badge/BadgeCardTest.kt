/*
 * Robolectric test that signs in and waits for the badge card in the home feed. It follows the
 * card's action through three onboarding pages and checks that the last page's button leads back
 * to the dashboard destination. The backend is started before the test and stopped after it.
 */
package hu.jalbenex.core.ui.dashboard.badge

import backend.Backend
import cz.ixnorel.move.AppScreens
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.HomeTab
import hu.jalbenex.core.ui.dashboard.badge.onboarding.BadgeOnboardingFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The home feed's badge card and how badges work, which its action opens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class BadgeCardTest {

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
    fun theBadgeCardOpensHowBadgesWorkWhoseLastPageGoesBackToTheFeed() {
        val home = HomeTab.onSignedInMain(backend)
        // awaitScreen returns the screen dump. The dump is used both as the text to search and as
        // the failure message.
        val feed = home.awaitScreen("Collect badges for what you do with us.")
        assertTrue(feed, feed.contains("New in the app"))

        home.click("How it works")
        var screen = home.awaitScreen("Earn badges")
        // The dump names the fragment class, which proves the onboarding fragment is shown and not
        // just matching text.
        assertTrue(screen, screen.contains("fragment " + BadgeOnboardingFragment::class.java.name))
        home.click("Next")
        home.awaitScreen("Claim them")
        home.click("Next")
        screen = home.awaitScreen("Get started")
        assertTrue(screen, screen.contains("Your badges wait for you in your profile."))

        home.click("Get started")
        // currentDestination may be null, and a null value fails this equality check.
        assertEquals(R.id.dashboardFragment, home.navController.currentDestination?.id)
    }
}
