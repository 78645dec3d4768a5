/*
 * Checks that a coupon valid only at some stations links from its detail to the station finder
 * listing just those stations. The tests grant the location permission, open the rewards screens,
 * tap coupons by their titles and wait for texts on the finder. A tall screen qualifier keeps the
 * texts laid out for the text lookups.
 */
package hu.jalbenex.core.ui.coupondetail

import android.Manifest
import androidx.fragment.app.FragmentActivity
import backend.Backend
import cz.ixnorel.move.AppScreens
import hu.jalbenex.core.ui.rewards.RewardsScreens
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A coupon good only at some stations: its detail's station link opens the finder on those stations alone. */
@Config(qualifiers = "w411dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class CouponStationsTest {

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
    fun theStationLinkOfACouponShowsOnlyItsStationsInTheFinder() {
        // The finder needs the fine location permission; it is granted before the screens open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val screens = RewardsScreens.open(backend)

        // A coupon good everywhere has no link.
        screens.tap("Free coffee with a full tank")
        // await returns the texts shown once "Activate" appears; the link text must be absent from
        // them.
        assertFalse("Where can I use it?" in screens.await("Activate"))
        // Goes back to the coupon list so the next coupon can be tapped.
        screens.main.onBackPressedDispatcher.onBackPressed()

        screens.tap("10% off fuel on the M1")
        screens.tap("Where can I use it?")
        // Győr lies far outside the finder's radius: it is there because the coupon names it.
        val texts = screens.await("Győr Szent István út")
        assertTrue(texts.toString(), "Budaörs M1" in texts)
        // None of the stations outside the coupon's list may show, checked by the first words of
        // their names.
        assertFalse(texts.toString(), texts.any { it.startsWith("Budapest") || it.startsWith("Fresh Corner") || it.startsWith("Praha") })
    }

    @Test
    @Config(qualifiers = "w411dp-h3000dp")
    fun theStationLinkOfACouponOpenedFromHomeShowsItsStations() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        AppScreens.signIn(backend, "anna.novak@example.com")
        // Wraps the main activity launched after sign-in, so the coupon is tapped on the home
        // feed, not in the rewards tab.
        val screens = RewardsScreens(AppScreens.launch() as FragmentActivity)

        screens.tap("10% off fuel on the M1")
        screens.tap("Where can I use it?")
        assertTrue("Budaörs M1" in screens.await("Győr Szent István út"))
    }
}
