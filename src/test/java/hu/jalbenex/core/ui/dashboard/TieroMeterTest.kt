/*
 * Robolectric tests for the home feed's tier meter and its info box, run on a screen 411dp wide
 * and 3000dp tall. The first two tests find the MolTieroMeter by walking the window's view tree.
 * They check its labels, its points and the rotation of its pointer, and then what it covers and
 * hides once the connection is off. The last two tests reach the feed from the rewards screens.
 * They read the info box's texts, then draw the box into a bitmap and count the pixels that
 * contrast with the rows' background. Each test has its own backend.
 */
package hu.jalbenex.core.ui.dashboard

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Backend
import cz.ixnorel.move.AppScreens
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.HomeTab
import hu.jalbenex.core.ui.common.MolTieroMeter
import hu.jalbenex.core.ui.rewards.RewardsScreens
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import androidx.core.graphics.ColorUtils

/**
 * The home feed's tier-o-meter (MolTieroMeter): Anna's 1240 points in the second tier, 2500 opening the third; its
 * info box (TierometerInfoBox) under it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class TieroMeterTest {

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
    fun theMeterShowsTheTierItsNeighboursThePointsAndTheGauge() {
        val home = HomeTab.onSignedInMain(backend)
        home.awaitScreen("SILVER · 1240 points")
        // The search starts at the decor view because the meter sits somewhere deep in the feed. A
        // null result is reported by the next assertion, together with the screen dump.
        val meter = find(home.main.window.decorView)
        assertNotNull(home.screen(), meter)

        assertEquals("LEVEL 2", meter!!.findViewById<TextView>(R.id.current_tier_label).text.toString())
        assertEquals("1240", meter.findViewById<TextView>(R.id.points_text).text.toString())
        assertEquals("LEVEL 1", meter.findViewById<TextView>(R.id.tier_status_left_label).text.toString())
        assertEquals("LEVEL 3", meter.findViewById<TextView>(R.id.tier_status_right_label).text.toString())
        // 1240 of 2500 points: 49.6 % of the gauge's 300 degrees, from 120 degrees.
        assertEquals(268.8f, meter.findViewById<View>(R.id.gauge_pointer).rotation, 0.01f)
    }

    @Test
    fun offlineTheMeterCoversTheTierAndHidesThePoints() {
        val home = HomeTab.onSignedInMain(backend)
        home.awaitScreen("SILVER · 1240 points")

        // No idle follows this call, so the cover and the hidden points are expected as soon as it
        // returns.
        AppScreens.connection(home.main, false)

        val meter = find(home.main.window.decorView)!!
        assertEquals(View.VISIBLE, meter.findViewById<View>(R.id.current_tier_cover).visibility)
        // INVISIBLE rather than GONE, so the points text still takes up its space.
        assertEquals(View.INVISIBLE, meter.findViewById<View>(R.id.points_text).visibility)
    }

    @Test
    fun theInfoBoxListsThePointsAndThePointsToTheNextTier() {
        val screens = RewardsScreens.open(backend)
        screens.main.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.dashboard

        val texts = screens.await("Points to GOLD")
        // 1260 is the distance to the next tier: 2500 minus 1240.
        assertTrue(texts.toString(), texts.containsAll(listOf("Your points", "1240 points", "1260 points", "Read more")))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theInfoBoxRowsShowTheirTextOnTheirGround() {
        val screens = RewardsScreens.open(backend)
        screens.main.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.dashboard
        screens.await("Points to GOLD")

        // Drawn as the screen draws it: the rows' ground is the commonest colour besides the box's, and within each
        // row the text stands out from it (WCAG's 4.5:1).
        val info = screens.main.findViewById<View>(R.id.tierometer_info)
        // The bitmap is the size of the info view. Drawing into it yields real pixels only because
        // this test runs in NATIVE graphics mode.
        val image = Bitmap.createBitmap(info.width, info.height, Bitmap.Config.ARGB_8888)
        info.draw(Canvas(image))
        val pixels = IntArray(image.width * image.height).also { image.getPixels(it, 0, image.width, 0, 0, image.width, image.height) }
        // The background is the most frequent fully opaque colour other than white. The !! throws
        // if the drawing holds no such pixel.
        val ground = pixels.filter { Color.alpha(it) == 255 && it != Color.WHITE }.groupingBy { it }.eachCount().maxByOrNull { it.value }!!.key
        // Splits the image into rows and keeps those where the background fills more than half the
        // width. A 1000-pixel row, for example, needs at least 501 such pixels.
        val rows = (0 until image.height).map { y -> pixels.copyOfRange(y * image.width, (y + 1) * image.width) }
            .filter { row -> row.count { it == ground } > image.width / 2 }
        // In each row, counts the opaque pixels from the first background pixel up to, but not
        // including, the last one whose contrast with the background is at least 4.5. The counts
        // are summed over all rows.
        val text = rows.sumOf { row ->
            row.copyOfRange(row.indexOf(ground), row.lastIndexOf(ground)).count { Color.alpha(it) == 255 && ColorUtils.calculateContrast(it, ground) >= 4.5 }
        }
        // More than 100 such pixels shows that readable text was drawn. The count itself is the
        // failure message.
        assertTrue("$text", text > 100)
    }

    /**
     * Depth-first search that checks children in order and returns the first MolTieroMeter, or
     * null when the tree holds none.
     */
    private fun find(view: View): MolTieroMeter? = when (view) {
        is MolTieroMeter -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
}
