package hu.jalbenex.core.ui.dashboard

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.dashboard.actions.PumpQrExtras
import backend.Backend
import calbedex.AppHost
import com.calbedex.android_sdk.CalbedexMeEnv
import com.google.android.material.tabs.TabLayout
import cz.ixnorel.move.AppScreens
import hu.jalbenex.core.R
import hu.jalbenex.core.controller.main.MainActivity
import hu.jalbenex.core.controller.splash.SplashActivity
import hu.jalbenex.core.ui.coupondetail.CouponDetailFragment
import hu.jalbenex.core.ui.inbox.InboxFragment
import hu.jalbenex.core.ui.neoday.NeoDayFragment
import hu.jalbenex.core.ui.neoday.NeoDayFragmentArgs
import hu.jalbenex.core.ui.neoday.NeoDayScreenData
import hu.jalbenex.core.ui.pap.setupflow.intro.SetupFlowIntroFragment
import hu.jalbenex.core.ui.pap.setupflow.intro.SetupFlowStartingPoint
import hu.jalbenex.core.util.PaymentUtils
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

@RunWith(RobolectricTestRunner::class)
// A tall screen, so the whole feed is laid out.
@Config(qualifiers = "w411dp-h3000dp")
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
        var screen = waitFor(main) { it.contains("Free coffee") }

        assertTrue(screen, screen.contains("fragment hu.jalbenex.core.ui.dashboard.DashboardFragment"))
        assertTrue(screen, screen.contains("Hello, Anna!"))
        assertTrue(screen, screen.contains("SILVER · 1240 points"))
        assertTrue(screen, screen.contains("1260 points to GOLD"))
        assertFalse(screen, screen.contains("Station opening hours extended"))

        backend.publishNews("nw-2", "Station opening hours extended", "Now open until midnight")
        val refresh = main.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
        refresh.isRefreshing = true
        listenerOf(refresh).onRefresh()
        // The indicator follows the load's end a moment after the list shows the new feed.
        screen = waitFor(main) { it.contains("Station opening hours extended") && !refresh.isRefreshing }

        assertTrue(screen, screen.contains("Now open until midnight"))
        assertFalse(refresh.isRefreshing)
    }

    @Test
    fun theHomeFeedShowsTheStoriesCarousel() {
        val stories = StoriesServer.start()
        CalbedexMeEnv.baseUrl = stories.baseUrl()
        AppHost.instance = null
        try {
            val main = AppScreens.launch() as MainActivity
            val screen = waitFor(main) { it.contains("Coffee for points") }

            assertTrue(screen, screen.contains("Coffee for points"))
            assertTrue(screen, screen.indexOf("Coffee for points") < screen.indexOf("Your coupons"))
        } finally {
            CalbedexMeEnv.baseUrl = null
            stories.stop()
        }
    }

    @Test
    fun tappingACouponOfTheHomeFeedOpensIt() {
        val main = AppScreens.launch() as MainActivity
        waitFor(main) { it.contains("Free coffee with a full tank") }

        (textView(main.window.decorView, "Free coffee with a full tank")!!.parent as View).performClick()
        val screen = AppScreens.describe(main)

        assertTrue(screen, screen.contains("fragment " + CouponDetailFragment::class.java.name))
        val host = main.supportFragmentManager.primaryNavigationFragment as NavHostFragment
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
        assertEquals(NeoDayScreenData("summer-stamps", "SUN2024"), args.data)
    }

    @Test
    fun aPumpQrCodeOpensTheAppAndHandsThePumpOnToThePaymentSetup() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("move://pump/v1/ST-17/3/A1"))
            .setClassName(RuntimeEnvironment.getApplication(), SplashActivity::class.java.name)
        var current = AppScreens.start(link)
        while (true) current = AppScreens.start(shadowOf(current).nextStartedActivity ?: break)
        val main = current as MainActivity
        val screen = waitFor(main) { it.contains(SetupFlowIntroFragment::class.java.name) }

        assertTrue(screen, screen.contains("fragment " + SetupFlowIntroFragment::class.java.name))
        val host = main.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        val args = host.navController.currentBackStackEntry!!.arguments!!
        assertEquals(PaymentUtils.QRData("ST-17", 3, "A1"), PumpQrExtras.getPumpQrData(args))
        assertEquals(SetupFlowStartingPoint.DASHBOARD, args.getSerializable("setupFlowStartingPoint"))
    }

    @Test
    fun thePayAtThePumpTileStartsThePaymentSetup() {
        val main = AppScreens.launch() as MainActivity
        waitFor(main) { it.contains("Pay at the pump") }

        (textView(main.window.decorView, "Pay at the pump")!!.parent as View).performClick()
        val screen = waitFor(main) { it.contains(SetupFlowIntroFragment::class.java.name) }

        assertTrue(screen, screen.contains("fragment " + SetupFlowIntroFragment::class.java.name))
    }

    @Test
    fun theChallengesTileOpensTheRewardsTabOnItsChallenges() {
        val main = AppScreens.launch() as MainActivity
        waitFor(main) { it.contains("Fuel 3 times this month") }

        (textView(main.window.decorView, "Challenges")!!.parent as View).performClick()
        waitFor(main) { selectedTab(main) == "Challenges" }

        assertEquals(R.id.rewards, main.vb.bottomNav.selectedItemId)
        assertEquals("Challenges", selectedTab(main))
    }

    @Test
    fun theInboxIconOpensTheInbox() {
        val main = AppScreens.launch() as MainActivity
        waitFor(main) { it.contains("Hello, Anna!") }

        main.findViewById<View>(R.id.inbox_button).performClick()
        val screen = AppScreens.describe(main)

        assertTrue(screen, screen.contains("fragment " + InboxFragment::class.java.name))
    }

    private fun selectedTab(main: MainActivity): String? =
        main.findViewById<TabLayout>(R.id.tabLayout)?.let { it.getTabAt(it.selectedTabPosition)?.text?.toString() }

    private fun textView(view: View, text: String): TextView? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) }
        else -> null
    }

    private fun listenerOf(refresh: SwipeRefreshLayout): SwipeRefreshLayout.OnRefreshListener {
        val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener")
        field.isAccessible = true
        return field.get(refresh) as SwipeRefreshLayout.OnRefreshListener
    }

    /** Lets the main looper run while the feed loads off the main thread, until the screen shows it. */
    private fun waitFor(main: MainActivity, shown: (String) -> Boolean): String {
        val deadline = System.currentTimeMillis() + 10_000
        var screen = AppScreens.describe(main)
        while (!shown(screen) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            screen = AppScreens.describe(main)
        }
        return screen
    }
}
