package hu.jalbenex.core.ui.coupondetail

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
import org.robolectric.annotation.Config

/** A reusable coupon's detail shows its uses (MultipleUsage): stamps up to twelve, else a counter. */
@Config(qualifiers = "w411dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class CouponUsesTest {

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
    fun aReusableCouponShowsItsRemainingUses() {
        val screens = RewardsScreens.open(backend)

        // 2 of 5 uses: stamps, no counter.
        screens.tap("20% off a car wash")
        assertFalse("/5" in screens.await("You can use it 3 more times"))
        screens.main.onBackPressedDispatcher.onBackPressed()

        // 7 of 20 uses: past twelve, a counter takes the stamps' place.
        screens.tap("10% off fuel on the M1")
        val texts = screens.await("You can use it 13 more times")
        assertTrue(texts.toString(), "7" in texts && "/20" in texts)
        screens.main.onBackPressedDispatcher.onBackPressed()

        // A coupon for one use shows none.
        screens.tap("Free coffee with a full tank")
        assertFalse(screens.await("Activate").any { it.startsWith("You can use it") })
    }
}
