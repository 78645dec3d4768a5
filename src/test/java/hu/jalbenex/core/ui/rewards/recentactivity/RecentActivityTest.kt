/*
 * Robolectric tests of the recent points activity list and its details screen, each run against a
 * fresh backend. The private open helper opens the rewards screens, finds the visible
 * NavHostFragment and navigates it to a destination id, with an optional activityId argument. It
 * then idles before handing the screens back. The tests wait for seeded texts: the list entries
 * and the details reached through the first Details link, the list again after a refresh, and the
 * load error for an activity id the backend lacks.
 */
package hu.jalbenex.core.ui.rewards.recentactivity

import androidx.navigation.fragment.NavHostFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backend.Backend
import cz.ixnorel.move.AppScreens
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.pap.pin.PinScreens
import hu.jalbenex.core.ui.rewards.RewardsScreens
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The recent points activity on the rewards tab's graph. Nothing in the app opens the list (README
 * "Screens without a route"), so the test opens it directly after a signed-in start.
 */
@RunWith(RobolectricTestRunner::class)
class RecentActivityTest {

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
    fun theListShowsTheActivitiesAndADetailsLinkOpensOne() {
        val screens = open(R.id.recentActivityFragment)

        val texts = screens.await("Happy birthday")
        // Each entry shows its kind, its signed points and its date, and the pending one also
        // shows its state.
        assertTrue(texts.toString(), texts.containsAll(listOf("Purchase", "+120 points", "2026-12-10", "+500 points", "Payment pending")))
        // A kind this version doesn't know (the seed's donation) is left out.
        assertFalse(texts.toString(), texts.any { "-100" in it })

        // Newest first: the first details link is the pending mobile purchase's.
        screens.tap("Details")
        // The details screen is recognised by its reference line. It must show the amount, the
        // place, the time and the note for a purchase whose card was not charged.
        val details = screens.await("Reference: MP-5521")
        assertTrue(details.toString(), details.containsAll(listOf("41.00 EUR", "Praha Chodov", "09:15", "Your card was not charged for this purchase.")))
    }

    @Test
    fun aPullLoadsTheListAgainAndTheWheelStops() {
        val screens = open(R.id.recentActivityFragment)
        screens.await("Happy birthday")

        val refresh = screens.main.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        // No pull gesture is made. The wheel is switched on by hand, and the listener kept in
        // SwipeRefreshLayout's private mListener field is fetched by reflection and called
        // directly. The cast fails if no listener has been set.
        refresh.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh)
            as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The assertion that follows fails the test if the wheel is still on once the wait ends.
        PinScreens.waitFor { !refresh.isRefreshing }

        assertFalse(refresh.isRefreshing)
        // The list must still show after the reload.
        screens.await("Happy birthday")
    }

    @Test
    fun anActivityTheBackendDoesNotKnowShowsTheLoadError() {
        // ra-404 is an id the seeded backend does not know. It reaches the details destination as
        // its activityId argument.
        val screens = open(R.id.activityDetailsFragment, "ra-404")

        screens.await("Your activity could not be loaded. Please try again.")
    }

    /**
     * A null activityId navigates with no arguments. Otherwise a bundle holding only the key
     * activityId is passed.
     */
    private fun open(destination: Int, activityId: String? = null): RewardsScreens {
        val screens = RewardsScreens.open(backend)
        // first throws NoSuchElementException when no NavHostFragment is visible, so the main
        // screen must already be up.
        val host = screens.main.supportFragmentManager.fragments.first { it is NavHostFragment && it.isVisible } as NavHostFragment
        host.navController.navigate(destination, activityId?.let { androidx.core.os.bundleOf("activityId" to it) })
        screens.idle()
        return screens
    }
}
