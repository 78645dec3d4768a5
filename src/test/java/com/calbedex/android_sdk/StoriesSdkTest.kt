/*
 * Drives the stories SDK end to end under Robolectric. Each test builds a CalbedexMe with the
 * app's key and brand against a fresh StoriesServer and hosts a StoriesView in a plain activity.
 * It then checks the SDK's database, the carousel, the story player, the in-app browser or the
 * server's event log. Background work is let through by idling the paused main looper while
 * polling.
 */
package com.calbedex.android_sdk

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.calbedex.android_sdk.repository.TemplatesRepository
import com.calbedex.android_sdk.shared.CalbedexMeLinkTriggerCompletion
import com.calbedex.android_sdk.ui.view.StoriesView
import com.calbedex.android_sdk.ui.view.WebViewActivity
import cz.ixnorel.move.R
import hu.jalbenex.core.domain.delegate.dashboard.CalbedexMeDelegate
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.stories.StoriesServer

/**
 * The stories SDK's jobs, driven from its entry (CalbedexMe) the way the dashboard sets it up,
 * against the stories stand-in server; the carousel sits in a plain host activity.
 */
@RunWith(RobolectricTestRunner::class)
class StoriesSdkTest {
    private lateinit var server: StoriesServer
    private lateinit var host: Activity
    private lateinit var calbedexMe: CalbedexMe

    @Before
    fun setUp() {
        server = StoriesServer.start()
        CalbedexMeEnv.baseUrl = server.baseUrl()
        host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val context = host.applicationContext
        // As the dashboard's CalbedexInitializer does: the SDK with the app's key and brand.
        calbedexMe = CalbedexMe(context, context.getString(R.string.storifyme_api_key), context.getString(R.string.calbedex_brand_value))
        // The repository gets the database the SDK owns, so templateFile and the DAO reads below
        // see what loading wrote.
        calbedexMe.templatesRepository = TemplatesRepository(calbedexMe.database)
        // The SDK's database is one per process: each test starts from an empty one.
        io { calbedexMe.database.clearAllTables() }
    }

    @After
    fun tearDown() {
        // CalbedexMeEnv.baseUrl outlives the test, so it is cleared before the server it names
        // stops.
        CalbedexMeEnv.baseUrl = null
        server.stop()
    }

    @Test
    fun loadsTemplatesAndWidgetsIntoTheDatabase() {
        showCarousel(host.resources.getInteger(R.integer.story_id))
        // Template caching may finish after the carousel has filled, so templateFile is polled
        // until it answers non-null.
        waitUntil("template cached") { io { calbedexMe.templatesRepository.templateFile() } != null }

        val widget = io { calbedexMe.database.widgetDao().getWidgetWithConfigById(2101) }!!
        assertEquals("Home stories", widget.widget?.name)
        assertEquals(72, widget.configuration?.storyImageHeight)
        assertEquals("Roboto", widget.fonts.single { it.subject == "item_font_family" }.fontFamily)
        val stories = io { calbedexMe.database.storiesDao().getStoriesByWidgetId(2101, "", "all") }
        assertEquals(listOf(31L, 32L, 33L), stories.map { it.story.id })
    }

    @Test
    fun showsTheStoriesCarousel() {
        val list = showCarousel(2101)

        // Unseen stories, the live one first.
        assertEquals(listOf("Coffee for points", "Winter fuel", "Car wash week"), titles(list))
    }

    @Test
    fun opensAStoryAndPlaysItsPages() {
        val list = showCarousel(2101)
        list.getChildAt(0).performClick()
        val player = (list.parent as StoriesView).player!!
        assertTrue(player.isShowing())
        assertTrue(loaded(player.webView).contains("Coffee for points"))

        // Each idleFor advances the paused main-looper clock and runs what falls due: after 4.1 s
        // the second carousel story shows, 6.1 s later the third, and 5.1 s after that the player
        // has closed.
        idleFor(4_100)
        assertTrue(loaded(player.webView).contains("Winter fuel"))
        idleFor(6_100)
        assertTrue(loaded(player.webView).contains("Car wash week"))
        idleFor(5_100)
        assertFalse(player.isShowing())
        waitUntil("stories marked seen") {
            io { calbedexMe.database.storiesDao().getStoriesWithSeen() }.all { it.isSeen() }
        }
    }

    @Test
    fun aSeenStoryComesAfterTheUnseenOnesWhenTheCarouselLoadsAgain() {
        val list = showCarousel(2101)
        // Opening the first story and closing the player at once marks only that story, id 32, as
        // seen; reloading then moves it behind the two unseen ones.
        list.getChildAt(0).performClick()
        (list.parent as StoriesView).player!!.close()
        waitUntil("story marked seen") {
            io { calbedexMe.database.storiesDao().getStoriesWithSeen() }.filter { it.isSeen() }.map { it.story.id } == listOf(32L)
        }

        assertEquals(listOf("Winter fuel", "Car wash week", "Coffee for points"), titles(showCarousel(2101)))
    }

    @Test
    fun opensTheStoryLinkInTheInAppBrowser() {
        // The delegate answers every link with OPEN_LINK_BY_DEFAULT, which leads the SDK to start
        // WebViewActivity from the host.
        calbedexMe.delegate = object : CalbedexMeDelegate {
            override fun onClickToLink(url: String, onComplete: (CalbedexMeLinkTriggerCompletion) -> Unit) =
                onComplete(CalbedexMeLinkTriggerCompletion.OPEN_LINK_BY_DEFAULT)
        }
        val list = showCarousel(2101)
        list.getChildAt(0).performClick()
        val webView = (list.parent as StoriesView).player!!.webView
        // Calling the player's WebViewClient directly acts as a tap on a link inside the story
        // page.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "https://move.example/coffee")

        val intent: Intent = shadowOf(host).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, intent.component?.className)
        val browser = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        assertEquals("https://move.example/coffee", shadowOf(browser.webView).lastLoadedUrl)
        (browser.webView.parent as FrameLayout).getChildAt(1).performClick()
        assertTrue(browser.isFinishing)
    }

    @Test
    fun reportsTheSdksErrorsToTheEventLog() {
        // The server answers widget 999 with HTTP 404, and the SDK reports that failure to the
        // event log.
        host.setContentView(StoriesView(host).apply { setWidgetId(999); load() })

        waitUntil("event reported") { server.events().isNotEmpty() }
        val event = server.events()[0]
        assertEquals("exception_log", event["action"])
        assertEquals("prod", event["env"])
        assertTrue(event["data"]!!.contains("HTTP 404"))
        assertTrue(event["data"]!!.contains("move-cz"))
    }

    private fun showCarousel(widgetId: Int): RecyclerView {
        // The widget id is set before the view is attached and loaded; the wait needs exactly
        // three items, so a widget with another story count times out after 15 s.
        val view = StoriesView(host).apply { setWidgetId(widgetId) }
        host.setContentView(view)
        view.load()
        val list = view.getChildAt(0) as RecyclerView
        waitUntil("carousel filled") { list.childCount == 3 }
        return list
    }

    /**
     * Each carousel item is a ViewGroup whose second child is the title TextView, read in
     * on-screen order.
     */
    private fun titles(list: RecyclerView): List<String> = (0 until list.childCount).map {
        ((list.getChildAt(it) as android.view.ViewGroup).getChildAt(1) as android.widget.TextView).text.toString()
    }

    /**
     * The player loads each page as HTML data rather than by URL, so the last loadDataWithBaseURL
     * call holds the current page.
     */
    private fun loaded(webView: WebView): String = shadowOf(webView).lastLoadDataWithBaseURL.data

    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    private fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Polls check for up to 15 s. Each failed pass asserts the deadline, runs the main looper's
     * queued tasks so posted callbacks land, and sleeps 20 ms so background threads progress.
     */
    private fun waitUntil(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!check()) {
            assertTrue("timed out: $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertNotNull(what)
    }
}
