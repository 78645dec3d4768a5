package hu.jalbenex.core.ui.discover

import androidx.navigation.fragment.NavHostFragment
import backend.Backend
import cz.ixnorel.move.AppScreens
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.rewards.RewardsScreens
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Discover the programme on the rewards tab's graph. Nothing in the app opens it (README "Screens
 * without a route"), so the test opens it directly after a signed-in start.
 */
@RunWith(RobolectricTestRunner::class)
class DiscoverProgramTest {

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
    fun theEarningPointsGridThenTheTiersTab() {
        val screens = RewardsScreens.open(backend)
        val host = screens.main.supportFragmentManager.fragments.first { it is NavHostFragment && it.isVisible } as NavHostFragment
        host.navController.navigate(R.id.discoverProgramFragment)

        // The grid's first entry: its title and second line are the first commit's 0x7f15 literals.
        val texts = screens.await("Earn points")
        assertTrue(texts.toString(), texts.containsAll(listOf("Catalogue", "Points for every purchase from the catalogue.", "1 point per 100 spent")))

        screens.tap("Tiers")
        val tiers = screens.await("How tier levels work")
        assertTrue(tiers.toString(), tiers.containsAll(listOf("1. ", "5. ", "Every point you collect counts towards your tier.", "Bronze", "0 points", "Platinum", "6,000 points")))
    }
}
