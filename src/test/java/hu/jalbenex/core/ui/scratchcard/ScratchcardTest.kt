/*
 * A Robolectric test of the scratch card on the challenges tab, run on a tall screen against a
 * fresh backend. The scratch helper sends touch events to the cover view, row by row over a ten by
 * ten grid of cells. After each batch of rows the test checks both the screen and the backend's
 * coupon status. Four rows leave the prize hidden and no coupon assigned; a fifth row shows the
 * prize and the coupon becomes Assigned.
 */
package hu.jalbenex.core.ui.scratchcard

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import backend.Backend
import cz.ixnorel.move.AppScreens
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.rewards.RewardsScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The scratch card of the challenges tab: scratched half away, it shows its prize, which joins the coupons. */
@Config(qualifiers = "w411dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class ScratchcardTest {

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
    fun aScratchedCardShowsItsPrizeOnceHalfIsScratched() {
        val screens = RewardsScreens.open(backend)
        screens.tab("Challenges")
        screens.tap("Scratch and win")
        screens.await("Scratch the card to see what it hides.")
        val layer = screens.main.findViewById<View>(R.id.scratchLayer)

        // The first rows alone (40% of the cover) reveal nothing yet.
        scratch(layer, rows = 0 until 4)
        assertFalse("Free car wash" in screens.texts())
        // No coupon status exists yet: the prize is not assigned before the reveal.
        assertEquals(null, backend.couponStatus("anna.novak@example.com", "cpn-scratch-wash"))

        // One more row brings the scratched cells to 50 of the 100.
        scratch(layer, rows = 4 until 5)
        screens.await("Free car wash")
        screens.await("The coupon is waiting among your coupons.")
        assertEquals("Assigned", backend.couponStatus("anna.novak@example.com", "cpn-scratch-wash"))

        screens.tap("Done")
        screens.await("Coffee stamp card")
    }

    /** Drags a finger over every cell of these rows of the cover (a 10 x 10 grid). */
    private fun scratch(layer: View, rows: IntRange) {
        // All events of the gesture share one down time.
        val time = SystemClock.uptimeMillis()
        for (row in rows) for (column in 0 until 10) {
            // Each touch lands at a cell's centre. For column 3 on a layer 1000 px wide, x = 3.5 *
            // 1000 / 10 = 350.
            val x = (column + 0.5f) * layer.width / 10
            val y = (row + 0.5f) * layer.height / 10
            // Each row begins with a new down event at its first column, followed by nine moves;
            // no up event is ever sent.
            val action = if (column == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE
            // Each event is dispatched and then recycled, because obtain takes events from a
            // shared pool.
            MotionEvent.obtain(time, time, action, x, y, 0).also { layer.dispatchTouchEvent(it) }.recycle()
        }
    }
}
