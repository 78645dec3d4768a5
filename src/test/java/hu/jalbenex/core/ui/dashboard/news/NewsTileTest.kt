/*
 * Checks the home feed's news row on a signed-in main screen. Online, the row's adapter holds one
 * card and the closing spacer, and clicking the first child starts LinkHandlerActivity with the
 * card's page in EXTRA_URL. With the connection switched off through AppScreens, the heading stays
 * and the adapter holds only the spacer. Switching it back on brings the cards back on the same
 * screen, without relaunching.
 */
package hu.jalbenex.core.ui.dashboard.news

import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import cz.ixnorel.move.AppScreens
import hu.jalbenex.core.R
import hu.jalbenex.core.controller.web.LinkHandlerActivity
import hu.jalbenex.core.ui.HomeTab
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The home feed's news: its cards in a row (NewsItemDelegate); a card opens its page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class NewsTileTest {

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
    fun aNewsCardOfTheHomeFeedOpensItsPageInTheInAppBrowser() {
        val home = HomeTab.onSignedInMain(backend)
        val feed = home.awaitScreen("New station in Brno")
        assertTrue(feed, feed.contains("Open from Monday"))

        // The news row's first card (the row ends with its closing spacer).
        val row = home.main.findViewById<RecyclerView>(R.id.list_view)
        // The two items are one news card and the spacer.
        assertEquals(2, row.adapter!!.itemCount)
        row.getChildAt(0).performClick()

        // Robolectric records the started intent instead of launching it, so it can be inspected
        // here.
        val page = shadowOf(home.main).nextStartedActivity
        assertEquals(LinkHandlerActivity::class.java.name, page.component?.className)
        assertEquals("https://news.example.com/brno", page.getStringExtra("EXTRA_URL"))
    }

    @Test
    fun offlineTheNewsRowKeepsItsHeadingButNoCards() {
        val home = HomeTab.onSignedInMain(backend)
        AppScreens.connection(home.main, false)
        // Waiting for another feed section makes sure the feed has loaded, so the absence checked
        // below is not merely an empty screen.
        val feed = home.awaitScreen("Fuel prices")

        assertTrue(feed, feed.contains("News"))
        assertFalse(feed, feed.contains("New station in Brno"))
        // One item: only the spacer is left.
        assertEquals(1, home.main.findViewById<RecyclerView>(R.id.list_view).adapter!!.itemCount)
    }

    @Test
    fun theNewsCardsComeBackWithTheConnection() {
        val home = HomeTab.onSignedInMain(backend)
        AppScreens.connection(home.main, false)
        home.awaitScreen("Fuel prices")

        AppScreens.connection(home.main, true)

        val feed = home.awaitScreen("New station in Brno")
        assertTrue(feed, feed.contains("Open from Monday"))
    }
}
