/*
 * Tests the home feed of the main screen against the test backend. Each test signs the seeded
 * customer in, launches the main activity and polls its described screen with waitFor until the
 * expected text shows. It then taps a tile found by its label and checks the destination and
 * arguments on the primary navigation host's back stack. Tests that need other data call
 * restartBackend with a changed seed, and the stories tests run inside withStories, which serves
 * changed stories data from a local server.
 */
package hu.jalbenex.core.ui.dashboard

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.dashboard.actions.PumpQrExtras
import backend.Backend
import calbedex.AppHost
import com.calbedex.android_sdk.CalbedexMeEnv
import com.calbedex.android_sdk.db.StorifymeDatabase
import com.calbedex.android_sdk.ui.view.StoriesView
import com.calbedex.android_sdk.ui.view.WebViewActivity
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.android.material.tabs.TabLayout
import cz.ixnorel.move.AppScreens
import hu.jalbenex.core.R
import hu.jalbenex.core.controller.main.MainActivity
import hu.jalbenex.core.controller.splash.SplashActivity
import hu.jalbenex.core.domain.model.dashboard.NotParticipatingPrizeWinningGameData
import hu.jalbenex.core.domain.model.dashboard.ParticipatingPrizeWinningGameData
import hu.jalbenex.core.ui.agency.consent.AgencyConsentData
import hu.jalbenex.core.ui.agency.consent.AgencyConsentFragment
import hu.jalbenex.core.ui.challenges.details.ChallengeDetailsFragment
import hu.jalbenex.core.ui.common.RemoteTextView
import hu.jalbenex.core.ui.coupondetail.CouponDetailFragment
import hu.jalbenex.core.ui.inbox.InboxFragment
import hu.jalbenex.core.ui.neoday.NeoDayFragment
import hu.jalbenex.core.ui.neoday.NeoDayFragmentArgs
import hu.jalbenex.core.ui.neoday.NeoDayScreenData
import hu.jalbenex.core.ui.pap.setupflow.intro.SetupFlowIntroFragment
import hu.jalbenex.core.ui.pwg.details.PrizeWinningGameDetailsFragment
import hu.jalbenex.core.ui.pwg.details.PrizeWinningGameDetailsFragmentArgs
import hu.jalbenex.core.ui.pwg.tracking.PrizeWinningGameTrackingFragment
import hu.jalbenex.core.ui.scratchcard.ScratchcardFragment
import hu.jalbenex.core.ui.subscription.onboarding.SubscriptionOnboardingFragment
import hu.jalbenex.core.ui.subscription.subscriptionDetail.SubscriptionDetailFragment
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem
import hu.jalbenex.core.ui.pap.setupflow.intro.SetupFlowStartingPoint
import hu.jalbenex.core.util.PaymentUtils
import java.nio.file.Files
import java.nio.file.Paths
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import standin.stories.StoriesServer

/**
 * Every test starts with a fresh backend and the customer signed in; the backend is stopped after
 * each test, including one replaced by restartBackend.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so the whole feed is laid out.
@Config(qualifiers = "w411dp-h4000dp")
class DashboardTest {

    private lateinit var backend: Backend

    @Before
    fun signIn() {
        backend = AppScreens.startBackend()
        AppScreens.signIn(backend, "anna.novak@example.com")
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    @Test
    fun theHomeTabShowsTheFeedTheBackendSendsAndPullingReloadsIt() {
        val main = AppScreens.launch() as MainActivity
        // The feed loads off the main thread, so the test waits for a coupon title before reading
        // the greeting and points.
        var screen = waitFor(main) { it.contains("Free coffee") }

        assertTrue(screen, screen.contains("fragment hu.jalbenex.core.ui.dashboard.DashboardFragment"))
        assertTrue(screen, screen.contains("Hello, Anna!"))
        assertTrue(screen, screen.contains("SILVER · 1240 points"))
        assertTrue(screen, screen.contains("1260 points to GOLD"))
        // The news item is published only later, so it must not show yet.
        assertFalse(screen, screen.contains("Station opening hours extended"))

        backend.publishNews("nw-2", "Station opening hours extended", "Now open until midnight")
        val refresh = main.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
        // Set beforehand so the reload's end can be seen as the indicator turning off.
        refresh.isRefreshing = true
        // Setting isRefreshing does not call the listener, so the pull is imitated by calling the
        // listener read by reflection.
        listenerOf(refresh).onRefresh()
        // Waits for both the new item and the indicator turned off, so the checks see a finished
        // reload.
        screen = waitFor(main) { it.contains("Station opening hours extended") && !refresh.isRefreshing }

        assertTrue(screen, screen.contains("Now open until midnight"))
        assertFalse(refresh.isRefreshing)
    }

    @Test
    fun reselectingTheHomeItemLoadsTheFeedAgain() {
        val main = AppScreens.launch() as MainActivity
        waitFor(main) { it.contains("Free coffee") }
        backend.publishNews("nw-2", "Station opening hours extended", "Now open until midnight")

        // The home item of the bottom navigation is clicked while home is already shown, which
        // reselects it and reloads the feed.
        main.findViewById<View>(R.id.dashboard).performClick()
        val screen = waitFor(main) { it.contains("Station opening hours extended") }

        assertTrue(screen, screen.contains("Now open until midnight"))
    }

    @Test
    fun anotherCustomerSignedInAfterwardsSeesTheirOwnFeed() {
        waitFor(AppScreens.launch() as MainActivity) { it.contains("Hello, Anna!") }

        // A second customer signs in on the same backend; launching again must not keep the first
        // customer's greeting.
        AppScreens.signIn(backend, "petr.dvorak@example.com")
        val main = AppScreens.launch() as MainActivity
        val screen = waitFor(main) { it.contains("Hello, Petr!") }

        assertTrue(screen, screen.contains("Hello, Petr!"))
        assertFalse(screen, screen.contains("Hello, Anna!"))
    }

    @Test
    fun aGroupOfBlocksShowsItsOwnTileAboveTheTilesOfItsBlocks() {
        // The games group (its blocks: the prize game, the agency card, ...) brings a tile of its own.
        restartBackend { seed ->
            seed.getAsJsonObject("dashboard").getAsJsonObject("tiles")
                .add("GAMES", JsonParser.parseString("""{"title": "Games and prizes", "text": "", "items": []}"""))
        }
        val main = AppScreens.launch() as MainActivity
        val screen = waitFor(main) { it.contains("Games and prizes") && it.contains("Summer trip") }

        // The group tile must come first in the described screen, above the prize game tile in it.
        assertTrue(screen, screen.indexOf("Games and prizes") < screen.indexOf("Summer trip"))
    }

    @Test
    fun theHomeFeedShowsTheStoriesCarousel() {
        val stories = StoriesServer.start()
        // Points the stories SDK at the local server before launch; the AppHost instance is
        // cleared as well.
        CalbedexMeEnv.baseUrl = stories.baseUrl()
        AppHost.instance = null
        try {
            val main = AppScreens.launch() as MainActivity
            val screen = waitFor(main) { it.contains("Coffee for points") }

            assertTrue(screen, screen.contains("Coffee for points"))
            // The carousel must sit above the coupons tile in the feed.
            assertTrue(screen, screen.indexOf("Coffee for points") < screen.indexOf("Your coupons"))
        } finally {
            // Runs even if an assertion fails, so the next tests do not see this server's address.
            CalbedexMeEnv.baseUrl = null
            stories.stop()
        }
    }

    @Test
    fun aStoryOfTheCarouselPlaysAndOpensItsLinkInTheInAppBrowser() = withStories(null) {
        val main = AppScreens.launch() as MainActivity
        waitFor(main) { it.contains("Winter fuel") }

        (textView(main.window.decorView, "Coffee for points")!!.parent as View).performClick()
        val player = find(main.window.decorView, StoriesView::class.java)!!.player!!

        assertTrue(player.isShowing())
        assertTrue(shadowOf(player.webView).lastLoadDataWithBaseURL.data.contains("Coffee for points"))
        // Advances the main looper by 4.1 s, after which the player shows the next story in its
        // web view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4_100))
        assertTrue(shadowOf(player.webView).lastLoadDataWithBaseURL.data.contains("Winter fuel"))
        // Calls the web view's client directly, as a tap on a link inside the story would.
        shadowOf(player.webView).webViewClient.shouldOverrideUrlLoading(player.webView, "https://move.example/coffee")
        val browser = shadowOf(main).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, browser.component?.className)
        assertEquals("https://move.example/coffee", browser.getStringExtra(WebViewActivity.EXTRA_URL))
    }

    @Test
    fun aStoriesWidgetWithoutStoriesHidesTheCarousel() = withStories({ it.getAsJsonArray("stories").removeAll { true } }) {
        val main = AppScreens.launch() as MainActivity
        // Waits until the carousel's container is GONE; find returns null while the carousel is
        // not laid out, and then the check is false.
        waitFor(main) { find(main.window.decorView, StoriesView::class.java)?.let { (it.parent as View).visibility == View.GONE } == true }

        assertEquals(View.GONE, (find(main.window.decorView, StoriesView::class.java)!!.parent as View).visibility)
    }

    @Test
    fun aStoriesWidgetTheServerDoesNotKnowIsReportedToItsEventLog() = withStories({ it.addProperty("id", 9999) }) {
        val main = AppScreens.launch() as MainActivity
        waitFor(main) { it.contains("Your coupons") }
        val deadline = System.currentTimeMillis() + 10_000
        // The error event is sent off the main thread, so this polls the server's events for up to
        // 10 s.
        while (server.events().isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)

        val event = server.events().first()
        assertEquals("exception_log", event["action"])
        assertTrue(event["data"]!!.contains("HTTP 404"))
        // The event names the account whose widget failed, the one whose widget was changed.
        assertTrue(event["data"]!!.contains("move-cz"))
    }

    @Test
    fun tappingACouponOfTheHomeFeedOpensIt() {
        val main = AppScreens.launch() as MainActivity
        waitFor(main) { it.contains("Free coffee with a full tank") }

        (textView(main.window.decorView, "Free coffee with a full tank")!!.parent as View).performClick()
        val screen = AppScreens.describe(main)

        assertTrue(screen, screen.contains("fragment " + CouponDetailFragment::class.java.name))
        val host = main.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        // The coupon detail is reached with the coupon's id as its rewardId argument.
        assertEquals("cpn-coffee", host.navController.currentBackStackEntry?.arguments?.getString("rewardId"))
    }

    @Test
    fun theEvvorixGameTileOpensTheNeoDayScreenForItsCampaign() {
        val main = AppScreens.launch() as MainActivity
        waitFor(main) { it.contains("Summer scratch & win") }

        (textView(main.window.decorView, "Summer scratch & win")!!.parent as View).performClick()
        val screen = AppScreens.describe(main)

        assertTrue(screen, screen.contains("fragment " + NeoDayFragment::class.java.name))
        val host = main.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        val args = NeoDayFragmentArgs.fromBundle(host.navController.currentBackStackEntry!!.arguments!!)
        // The tile's campaign reaches the screen as its screen data, compared whole.
        assertEquals(NeoDayScreenData("summer-stamps", "SUN2024"), args.data)
    }

    @Test
    fun aPumpQrCodeOpensTheAppAndHandsThePumpOnToThePaymentSetup() {
        // pq: a customer with no card nor PIN yet (Anna is set up already and skips the setup)
        AppScreens.signIn(backend, "tomas.horak@example.com")
        // The link is sent to the splash activity, as the system would when a pump code opens the
        // app; its last three path segments come back as the QRData compared below.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("move://pump/v1/ST-17/3/A1"))
            .setClassName(RuntimeEnvironment.getApplication(), SplashActivity::class.java.name)
        var current = AppScreens.start(link)
        // Each started activity may start another; this follows them until none is started, ending
        // on the main activity.
        while (true) current = AppScreens.start(shadowOf(current).nextStartedActivity ?: break)
        val main = current as MainActivity
        val screen = waitFor(main) { it.contains(SetupFlowIntroFragment::class.java.name) }

        assertTrue(screen, screen.contains("fragment " + SetupFlowIntroFragment::class.java.name))
        val host = main.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        val args = host.navController.currentBackStackEntry!!.arguments!!
        assertEquals(PaymentUtils.QRData("ST-17", 3, "A1"), PumpQrExtras.getPumpQrData(args))
        // The setup must know it was started from the dashboard.
        assertEquals(SetupFlowStartingPoint.DASHBOARD, args.getSerializable("setupFlowStartingPoint"))
    }

    @Test
    fun thePayAtThePumpTileStartsThePaymentSetup() {
        AppScreens.signIn(backend, "tomas.horak@example.com")
        val main = AppScreens.launch() as MainActivity
        waitFor(main) { it.contains("Pay at the pump") }

        // Tapped twice before the backend has told whether the customer is set up: the setup opens once.
        val tile = textView(main.window.decorView, "Pay at the pump")!!.parent as View
        tile.performClick()
        tile.performClick()
        val screen = waitFor(main) { it.contains(SetupFlowIntroFragment::class.java.name) }
        // Gives any second navigation 100 rounds of 10 ms and looper runs to happen before the
        // back stack is checked.
        repeat(100) { Thread.sleep(10); AppScreens.idle() }

        assertTrue(screen, screen.contains("fragment " + SetupFlowIntroFragment::class.java.name))
        val home = (main.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController
        assertEquals(R.id.setupFlowIntroFragment, home.currentDestination!!.id)
        // The entry below the setup is the dashboard, so the setup was pushed only once.
        assertEquals(R.id.dashboardFragment, home.previousBackStackEntry!!.destination.id)
    }

    @Test
    fun theChallengesTileOpensTheRewardsTabOnItsChallenges() {
        val main = AppScreens.launch() as MainActivity
        waitFor(main) { it.contains("Fuel 3 times this month") }

        (textView(main.window.decorView, "Challenges")!!.parent as View).performClick()
        waitFor(main) { selectedTab(main) == "Challenges" }

        // The tile switches the bottom navigation to rewards, not only the tab inside it.
        assertEquals(R.id.rewards, main.vb.bottomNav.selectedItemId)
        assertEquals("Challenges", selectedTab(main))
    }

    @Test
    fun theCouponsTileOpensTheRewardsTabOnItsCouponsAndATabChosenThenStaysBackFromADetailAndRecreated() {
        val main = AppScreens.launch() as MainActivity
        waitFor(main) { it.contains("Your coupons") }

        (textView(main.window.decorView, "Your coupons")!!.parent as View).performClick()
        waitFor(main) { selectedTab(main) == "Coupons" }

        assertEquals(R.id.rewards, main.vb.bottomNav.selectedItemId)
        assertEquals("Coupons", selectedTab(main))

        // A tab chosen then is shown again back from a screen opened on it.
        main.findViewById<TabLayout>(R.id.tabLayout).let { it.getTabAt((0 until it.tabCount).first { i -> it.getTabAt(i)!!.text == "Challenges" })!!.select() }
        waitFor(main) { it.contains("Coffee stamp card") }
        (textView(main.window.decorView, "Coffee stamp card")!!.parent as View).performClick()
        waitFor(main) { it.contains("fragment " + ChallengeDetailsFragment::class.java.name) }
        // Back from the challenge detail, the rewards tab must still show the tab chosen before.
        main.onBackPressedDispatcher.onBackPressed()

        waitFor(main) { it.contains("Coffee stamp card") }
        assertEquals("Challenges", selectedTab(main))

        // And recreated (a configuration change).
        val again = AppScreens.recreate(main) as MainActivity
        waitFor(again) { it.contains("Coffee stamp card") && selectedTab(again) == "Challenges" }
        assertEquals("Challenges", selectedTab(again))
    }

    @Test
    fun theChallengeCardsEndWithACardOpeningAllChallenges() {
        val main = AppScreens.launch() as MainActivity
        waitFor(main) { it.contains("All challenges") }

        (textView(main.window.decorView, "All challenges")!!.parent as View).performClick()
        waitFor(main) { selectedTab(main) == "Challenges" }

        assertEquals(R.id.rewards, main.vb.bottomNav.selectedItemId)
    }

    @Test
    fun thePrizeGameTileOpensTheGamesDetailsUntilTheMemberEnteredIt() {
        val main = tapPrizeGameTile()
        val screen = AppScreens.describe(main)

        assertTrue(screen, screen.contains("fragment " + PrizeWinningGameDetailsFragment::class.java.name))
        // An unentered game reaches the details screen as NotParticipatingPrizeWinningGameData.
        val game = PrizeWinningGameDetailsFragmentArgs.fromBundle(currentArguments(main)).prizeWinningGameData
        assertEquals("pwg-1", game.campaignId)
        assertTrue(game is NotParticipatingPrizeWinningGameData)
    }

    @Test
    fun thePrizeGameTileOfAnEnteredGameOpensTheMembersStanding() {
        // The tile's game is one Anna entered.
        restartBackend(::tileOfAnEnteredGame)
        val main = tapPrizeGameTile()
        val screen = AppScreens.describe(main)

        assertTrue(screen, screen.contains("fragment " + PrizeWinningGameTrackingFragment::class.java.name))
        // The standing screen gets the participating game data, with consent given.
        val game = currentArguments(main).getSerializable("prizeWinningGameData") as ParticipatingPrizeWinningGameData
        assertEquals("crm-pwg-2-1001", game.campaignCrmId)
        assertEquals(true, game.consented)
    }

    @Test
    fun thePrizeGameTileOfAGameTheMemberQuitOpensItsDetailsAgain() {
        // Anna entered the tile's game, then quit it (withdrew her consent).
        restartBackend { seed ->
            tileOfAnEnteredGame(seed)
            // The customer's entry for pwg-2 is marked as not consented, so the tile treats the
            // game as quit.
            seed.getAsJsonObject("campaignEntries").getAsJsonArray("c-1001")
                .map { it.asJsonObject }.first { it.get("campaignId").asString == "pwg-2" }.addProperty("isConsentAccepted", false)
        }
        val main = tapPrizeGameTile()
        val screen = AppScreens.describe(main)

        assertTrue(screen, screen.contains("fragment " + PrizeWinningGameDetailsFragment::class.java.name))
        val game = PrizeWinningGameDetailsFragmentArgs.fromBundle(currentArguments(main)).prizeWinningGameData
        assertEquals("crm-pwg-2-1001", game.campaignCrmId)
    }

    @Test
    fun theAgencyCardOfAGameNoAgencySdkRunsAsksForTheConsentFirst() {
        restartBackend { seed ->
            seed.getAsJsonObject("dashboard").getAsJsonObject("tiles").getAsJsonObject("AGENCY").getAsJsonObject("agencyGame")
                .getAsJsonObject("agencyGame").apply { add("subType", JsonNull.INSTANCE); addProperty("consented", false) }
        }
        val main = AppScreens.launch() as MainActivity
        // The agency card (OnboardingDelegate): the game's name and description.
        waitFor(main) { it.contains("Scratch a card with every fuelling") }

        (textView(main.window.decorView, "Summer scratch & win")!!.parent.parent as View).performClick()
        val screen = AppScreens.describe(main)

        assertTrue(screen, screen.contains("fragment " + AgencyConsentFragment::class.java.name))
        // The consent screen receives the game wrapped in AgencyConsentData under "data".
        assertEquals("summer-stamps", (currentArguments(main).getParcelable<AgencyConsentData>("data"))!!.agencyGame.campaignId)
    }

    @Test
    fun theScratchCardTileOpensTheScratchCard() {
        val main = AppScreens.launch() as MainActivity
        waitFor(main) { it.contains("Scratch card, valid until") }

        (find(main.findViewById(R.id.dashboard_list), RemoteTextView::class.java)!!.parent as View).performClick()
        val screen = waitFor(main) { it.contains(ScratchcardFragment::class.java.name) }

        assertTrue(screen, screen.contains("fragment " + ScratchcardFragment::class.java.name))
        // The tile opens the scratch card with forceRefresh set.
        assertTrue(currentArguments(main).getBoolean("forceRefresh"))
    }

    @Test
    fun theSubscriptionsTileOpensTheSubscriptionOnboarding() {
        val main = AppScreens.launch() as MainActivity
        waitFor(main) { it.contains("Car wash monthly") }

        (textView(main.window.decorView, "Subscriptions")!!.parent as View).performClick()
        val screen = waitFor(main) { it.contains(SubscriptionOnboardingFragment::class.java.name) }

        assertTrue(screen, screen.contains("fragment " + SubscriptionOnboardingFragment::class.java.name))
    }

    @Test
    fun aSubscriptionCardShowsItsPriceAndOpensTheSubscription() {
        val main = AppScreens.launch() as MainActivity
        val feed = waitFor(main) { it.contains("Car wash monthly") }

        // A discounted product shows its discount and the price it replaces.
        assertTrue(feed, feed.contains("€14.90") && feed.contains("Discount") && feed.contains("€19.90"))
        (textView(main.window.decorView, "Coffee club")!!.parent as View).performClick()
        val screen = waitFor(main) { it.contains(SubscriptionDetailFragment::class.java.name) }

        assertTrue(screen, screen.contains("fragment " + SubscriptionDetailFragment::class.java.name))
        // The subscription detail receives the product, whose id is checked.
        assertEquals("sub-coffee", currentArguments(main).getParcelable<SubscriptionItem>("subscription")!!.id)
    }

    @Test
    fun aCardWithoutDiscountScrolledToShowsNoStruckThroughPrice() {
        // Enough products to scroll the tile: discounted and full-price ones in turn.
        restartBackend { seed ->
            val products = seed.getAsJsonArray("subscriptions")
            // The seed's first two subscriptions are taken as the wash and coffee templates.
            val (wash, coffee) = products[0].asJsonObject to products[1].asJsonObject
            (1..6).forEach { i ->
                products.add(wash.deepCopy().apply { addProperty("id", "wash-$i"); addProperty("title", "Wash $i") })
                // Six rounds add twelve copies with their own ids and titles, wash and coffee in
                // turn.
                products.add(coffee.deepCopy().apply { addProperty("id", "coffee-$i"); addProperty("title", "Coffee $i") })
            }
        }
        val main = AppScreens.launch() as MainActivity
        waitFor(main) { it.contains("Car wash monthly") }

        val list = main.findViewById<RecyclerView>(R.id.subscriptions_list)
        // Scrolled by hand to its end, the tile binds the cards it scrolled past to the products coming in.
        repeat(40) { list.scrollBy(200, 0); shadowOf(Looper.getMainLooper()).idle() }

        val cards = (0 until list.childCount).map { list.getChildAt(it) }
        assertTrue(cards.any { it.findViewById<TextView>(R.id.subscription_title).text.startsWith("Coffee ") })
        cards.filter { it.findViewById<TextView>(R.id.subscription_title).text.startsWith("Coffee ") }.forEach {
            val original = it.findViewById<TextView>(R.id.subscription_original_price)
            // A coffee card, with no discount, must not show a non-empty original price, even on a
            // reused card that held a discounted product before.
            assertFalse(original.text.toString(), original.isShown && original.text.isNotEmpty())
        }
    }

    @Test
    fun theInboxIconOpensTheInbox() {
        val main = AppScreens.launch() as MainActivity
        waitFor(main) { it.contains("Hello, Anna!") }

        main.findViewById<View>(R.id.inbox_button).performClick()
        val screen = AppScreens.describe(main)

        assertTrue(screen, screen.contains("fragment " + InboxFragment::class.java.name))
    }

    /**
     * Set by withStories and read by the test it runs.
     */
    private lateinit var server: StoriesServer

    /** Runs [test] with the stories stand-in serving its data, the home widget changed by [widget], and an empty SDK database. */
    private fun withStories(widget: ((JsonObject) -> Unit)?, test: () -> Unit) {
        var dir = Paths.get(System.getProperty("user.dir")).toAbsolutePath()
        // Walks up from the working directory until the stories data file is found, so the test
        // runs from any directory above it.
        while (!Files.exists(dir.resolve(STORIES_DATA))) dir = dir.parent
        val data = JsonParser.parseString(Files.readString(dir.resolve(STORIES_DATA))).asJsonObject
        // The change is made to the first widget of the account used by these tests.
        widget?.invoke(data.getAsJsonObject("accounts").getAsJsonObject("move-cz").getAsJsonArray("widgets")[0].asJsonObject)
        val file = Files.createTempFile("stories", ".json").also { Files.writeString(it, data.toString()) }
        // The changed data is written to a temporary file and served from there.
        server = StoriesServer.start(file)
        CalbedexMeEnv.baseUrl = server.baseUrl()
        AppHost.instance = null
        // The SDK's database is one per process (off the main thread, as Room wants).
        Thread { StorifymeDatabase.getInstance(RuntimeEnvironment.getApplication()).clearAllTables() }.apply { start(); join() }
        try {
            test()
        } finally {
            CalbedexMeEnv.baseUrl = null
            server.stop()
        }
    }

    /**
     * Depth-first, the view itself first, then its children in order; gives the first match or
     * null.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    /** Home's prize game tile ("Summer trip") tapped. */
    private fun tapPrizeGameTile(): MainActivity {
        val main = AppScreens.launch() as MainActivity
        waitFor(main) { it.contains("Summer trip") }
        (textView(main.window.decorView, "Summer trip")!!.parent as View).performClick()
        // The caller reads the screen and arguments after this click.
        return main
    }

    /** The prize game tile's game is one Anna entered (pwg-2). */
    private fun tileOfAnEnteredGame(seed: JsonObject) {
        // Points the tile's game at pwg-2, a game the customer has an entry for.
        seed.getAsJsonObject("dashboard").getAsJsonObject("tiles").getAsJsonObject("PWG")
            .getAsJsonObject("prizeWinningGame").addProperty("campaignId", "pwg-2")
    }

    /** Serves the seed as [change] changes it, to Anna signed in again. */
    private fun restartBackend(change: (JsonObject) -> Unit) {
        backend.stop()
        // The new backend serves a changed copy of the seed, and the customer is signed in again
        // on it.
        backend = AppScreens.startBackend(Backend.seed().also(change))
        AppScreens.signIn(backend, "anna.novak@example.com")
    }

    /**
     * Arguments of the current entry of the primary navigation host; throws if there is no entry
     * or it has no arguments.
     */
    private fun currentArguments(main: MainActivity) =
        (main.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController.currentBackStackEntry!!.arguments!!

    private fun selectedTab(main: MainActivity): String? =
        main.findViewById<TabLayout>(R.id.tabLayout)?.let { it.getTabAt(it.selectedTabPosition)?.text?.toString() }

    private fun textView(view: View, text: String): TextView? = when {
        // Matches the whole text exactly; callers click the parent, the tile holding the label.
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) }
        else -> null
    }

    private fun listenerOf(refresh: SwipeRefreshLayout): SwipeRefreshLayout.OnRefreshListener {
        // SwipeRefreshLayout keeps its listener in a private field with no getter, so it is read
        // by reflection.
        val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener")
        field.isAccessible = true
        return field.get(refresh) as SwipeRefreshLayout.OnRefreshListener
    }

    /** Lets the main looper run while the feed loads off the main thread, until the screen shows it. */
    private fun waitFor(main: MainActivity, shown: (String) -> Boolean): String {
        // Gives up after 10 s and returns the last screen anyway, so the caller's assertion fails
        // with that screen as its message.
        val deadline = System.currentTimeMillis() + 10_000
        var screen = AppScreens.describe(main)
        while (!shown(screen) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            // Runs the main looper between checks, so results posted from background work reach
            // the views.
            shadowOf(Looper.getMainLooper()).idle()
            screen = AppScreens.describe(main)
        }
        return screen
    }
}

private const val STORIES_DATA = "stubs/stories/stories-data.json"
