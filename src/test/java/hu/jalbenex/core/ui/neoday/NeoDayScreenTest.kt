/*
 * Robolectric tests open NeoDayFragment as a destination of a nav graph built in code inside an
 * OnboardingActivity, with a NeoDayGatewayStandIn read from its data file, started before each
 * test and stopped after. openNeoDay puts a NavHostFragment in the content view, starts it on a
 * plain "caller" destination and navigates to "neoday" with the screen data as arguments.
 * awaitTexts then polls the Compose semantics trees under the window for their texts, and click
 * invokes the OnClick action of the node showing a given text. The last three tests check SDK
 * model classes on their own: a parcel round trip, site style shapes read from neoday-data.json,
 * and a stack template parsed by Gson.
 */
package hu.jalbenex.core.ui.neoday

import android.os.Looper
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import com.evvorix.neodaysdk.components.coupon.model.ticketdisplay.elements.background.TicketElementBackgroundBase
import com.evvorix.neodaysdk.components.coupon.model.ticketdisplay.elements.background.TicketElementBackgroundColor
import com.evvorix.neodaysdk.components.sitestyle.SiteStyle
import com.evvorix.neodaysdk.components.sitestyle.model.ColorStyleMode
import com.evvorix.neodaysdk.components.sitestyle.model.SiteStyleConfig
import com.evvorix.neodaysdk.components.stack.model.StackTemplate
import com.google.gson.Gson
import com.google.gson.JsonParser
import hu.jalbenex.core.controller.onboarding.OnboardingActivity
import hu.jalbenex.core.ui.neoday.settings.NeoDaySettingsFragment
import neodaystub.NeoDayGatewayStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shape.ShapeType
import java.io.File
import java.time.Duration

/**
 * The NeoDay screen as the main screen opens it: a destination of a nav graph in an activity of
 * the app, given the campaign to open; the NeoDay gateway is its stand-in on this machine.
 */
@RunWith(RobolectricTestRunner::class)
class NeoDayScreenTest {

    private lateinit var gateway: NeoDayGatewayStandIn

    @Before
    fun startGateway() {
        gateway = NeoDayGatewayStandIn.fromDataFile()
        // A new gateway is read from its data file for each test and stopped after it, so no test
        // sees another's claims or sign-out.
        gateway.start(18089)
    }

    @After
    fun stopGateway() {
        gateway.stop()
    }

    @Test
    fun campaignWithItsCodeShowsTheSdkViewAndClosesBackToTheCaller() {
        // Campaign summer-stamps with its code SUN2024; wrongCampaignCodeShowsTheErrorState opens
        // the same campaign with the code WINTER.
        val activity = openNeoDay(NeoDayScreenData("summer-stamps", "SUN2024"))

        val texts = awaitTexts(activity) { "Free coffee" in it }
        assertTrue(texts.toString(), texts.containsAll(listOf("Summer scratch & win", "Free coffee", "50 bonus points", "Close")))

        click(activity, "Close")
        idle()
        val host = activity.supportFragmentManager.findFragmentByTag(HOST) as NavHostFragment
        // Close leaves NeoDay, so the current destination is the graph's start, the caller it was
        // opened from.
        assertEquals("caller", host.navController.currentDestination?.route)
    }

    @Test
    fun claimingACouponInTheSdkViewShowsItsCode() {
        val activity = openNeoDay(NeoDayScreenData("summer-stamps", "SUN2024"))
        val before = awaitTexts(activity) { "Coffee for 1 EUR" in it }
        assertTrue(before.toString(), before.containsAll(listOf("Coffee for 1 EUR", "Claim", "Car wash -20%", "WASH-204961")))

        click(activity, "Claim")

        // Waits for any text starting with "COF-", then checks its full form of six digits and
        // that Claim is gone.
        val after = awaitTexts(activity) { t -> t.any { it.startsWith("COF-") } }
        assertTrue(after.toString(), after.any { it.matches(Regex("COF-\\d{6}")) } && "Claim" !in after)
    }

    @Test
    fun neoDaySettingsShowTheProfileAndCardAndSignOut() {
        val activity = openNeoDay(NeoDayScreenData("open-wheel", null))
        awaitTexts(activity) { "Car wash voucher" in it }
        val navController = (activity.supportFragmentManager.findFragmentByTag(HOST) as NavHostFragment).navController
        // The settings destination is found by its route and then navigated to by its id.
        val settings = navController.graph.findNode("settings")!!.id

        navController.navigate(settings)
        val texts = awaitTexts(activity) { "Sign out" in it }
        assertTrue(texts.toString(), texts.containsAll(listOf("Eva Novak", "eva.novak@example.com", "Gold 7001 2345 6789", "Active until 31.12.2030")))

        click(activity, "Sign out")
        idle()
        // Signing out returns to the neoday destination. Opening settings again should then show
        // the signed-out text in place of the profile.
        assertEquals("neoday", navController.currentDestination?.route)
        navController.navigate(settings)
        val signedOut = awaitTexts(activity) { "Open a NeoDay campaign to sign in to NeoDay." in it }
        assertTrue(signedOut.toString(), "Open a NeoDay campaign to sign in to NeoDay." in signedOut)
    }

    @Test
    fun wrongCampaignCodeShowsTheErrorState() {
        val activity = openNeoDay(NeoDayScreenData("summer-stamps", "WINTER"))

        val texts = awaitTexts(activity) { t -> t.any { it.startsWith("Error:") } }
        assertTrue(texts.toString(), "Error:\nThe campaign code is not valid" in texts)
    }

    @Test
    fun ticketBackgroundComesBackFromAParcelWithItsColour() {
        val colour = ColorStyleMode(ColorStyleMode.ColorMode.ACCENT_A, ColorStyleMode.ColorModeTint.LIGHT)
        val parcel = Parcel.obtain()
        // writeParcelable writes the class name before the contents. setDataPosition(0) rewinds
        // the parcel so readParcelable can rebuild the subclass with the given class loader.
        parcel.writeParcelable(TicketElementBackgroundColor(colour), 0)
        parcel.setDataPosition(0)
        val read = parcel.readParcelable<TicketElementBackgroundBase>(javaClass.classLoader)
        parcel.recycle()

        assertEquals(colour, (read as TicketElementBackgroundColor).backgroundColor)
    }

    @Test
    fun siteStyleGivesInputsAndButtonsTheirOwnShapes() {
        // The path is resolved against the working directory of the test run.
        val data = JsonParser.parseString(File("../../stubs/neoday/neoday-data.json").readText()).asJsonObject
        val styles = data.getAsJsonObject("siteStyles").getAsJsonObject("move-default").get("styles")
        val config = Gson().fromJson(styles, SiteStyleConfig::class.java)
        val style = SiteStyle("move-default", config)

        // Each shape type must map to its own field of the parsed config, input to input and
        // button to button.
        assertEquals(config.shape.input, style.getShapeConfig(ShapeType.INPUT))
        assertEquals(config.shape.button, style.getShapeConfig(ShapeType.BUTTON))
    }

    @Test
    fun stackTemplateWithAnActiveFlagReadsItsCallToActionType() {
        // The JSON sets active to true and cta_type to 2, the two values asserted below.
        val template = Gson().fromJson(
            """{"stack_id": "s1", "title": "Stamps", "description": "Collect", "type": "punchcard",
               "type_meta": {}, "active": true, "blocks": [], "images": [], "cta_mobile_value": "Open",
               "cta_mobile_il": "", "cta_mobile_ilt": "", "cta_type": 2, "status": "live"}""",
            StackTemplate::class.java
        )

        assertTrue(template.isActive)
        assertEquals(2, template.ctaType)
    }

    /** An app activity whose nav host starts on another screen and then navigates to NeoDay. */
    private fun openNeoDay(data: NeoDayScreenData): FragmentActivity {
        // setup() takes the activity through create, start and resume before a NavHostFragment
        // replaces its content.
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        val host = NavHostFragment()
        // commitNow attaches the host at once, so host.navController can be read on the next line.
        // The HOST tag lets the tests find the host later.
        activity.supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, host, HOST)
            .setPrimaryNavigationFragment(host)
            .commitNow()
        val navController = host.navController
        // The start destination is a plain Fragment. Navigating to neoday leaves it on the back
        // stack for Close and sign-out checks.
        navController.graph = navController.createGraph(startDestination = "caller") {
            fragment<Fragment>("caller")
            fragment<NeoDayFragment>("neoday")
            fragment<NeoDaySettingsFragment>("settings")
        }
        // NeoDayFragmentArgs packs the screen data into the argument bundle that the NeoDay
        // destination is opened with.
        navController.navigate(navController.graph.findNode("neoday")!!.id, NeoDayFragmentArgs(data).toBundle())
        idle()
        return activity
    }

    private fun awaitTexts(activity: FragmentActivity, done: (List<String>) -> Boolean): List<String> {
        var texts = emptyList<String>()
        // Runs up to 200 rounds of a 20 ms looper step and a 25 ms sleep. If done never holds, the
        // last texts are returned anyway so the caller's assertion prints them.
        repeat(200) {
            idle()
            texts = composeTexts(activity.window.decorView)
            if (done(texts)) return texts
            Thread.sleep(25)
        }
        return texts
    }

    private fun click(activity: FragmentActivity, text: String) {
        // Searches the merged tree of every Compose root. first throws when no node shows the
        // text, and the !! throws when the node has no click action.
        val node = roots(activity.window.decorView)
            .flatMap { all(it.semanticsOwner.rootSemanticsNode) }
            .first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        node.config.getOrNull(SemanticsActions.OnClick)!!.action!!.invoke()
    }

    /**
     * The unmerged tree yields each node's own texts separately, in tree order.
     */
    private fun composeTexts(root: View): List<String> =
        roots(root).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun roots(view: View): List<ViewRootForTest> = buildList {
        // Walks the whole view tree, since a window can hold more than one Compose root.
        if (view is ViewRootForTest) add(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) addAll(roots(view.getChildAt(i)))
    }

    /**
     * Lists a node and all its descendants, each node before its children.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun idle() {
        // idleFor moves the main looper's clock forward 20 ms and runs the tasks due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }

    private companion object {
        const val HOST = "nav-host"
    }
}
