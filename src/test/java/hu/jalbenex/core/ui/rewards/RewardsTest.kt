/*
 * Checks the rewards tab against a backend started per test. It covers coupon listing, the empty
 * state, dark-theme contrast, coupon activation and its server-side conflict, load and refresh
 * failures, and scroll-to-top on reselect. Most tests open the tab through openRewards and read
 * and click only the Compose texts of the activity window, via awaitTexts and click. The refresh
 * and reselect tests use RewardsScreens instead and reach into the nested challenges fragment
 * through the recursive fragments walk. Failures that hit the network are forced by stopping the
 * backend mid-test.
 */
package hu.jalbenex.core.ui.rewards

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backend.Backend
import com.google.android.material.bottomnavigation.BottomNavigationView
import cz.ixnorel.move.AppScreens
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.rewards.challenges.RewardsChallengesFragment
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The rewards tab, reached as the app reaches it: signed-in start, main screen, rewards item. */
@RunWith(RobolectricTestRunner::class)
class RewardsTest {

    /**
     * Reassigned in one test after a restart, so stopBackend always stops the latest one.
     */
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
    fun theRewardsTabListsTheMembersCoupons() {
        val main = openRewards()

        // awaitTexts gives up without failing and returns the last texts, so the assertions that
        // follow report what was on screen.
        val texts = awaitTexts(main) { "20% off a car wash" in it }
        assertTrue(texts.toString(), texts.containsAll(listOf("Free coffee with a full tank", "Valid until 31.12.2030", "Active")))
        // Searches the description for the fragment's class name and both tab labels as plain
        // substrings.
        val screen = AppScreens.describe(main)
        assertTrue(screen, screen.contains(RewardsFragment::class.java.name))
        assertTrue(screen, screen.contains("Coupons") && screen.contains("Challenges"))
    }

    @Test
    fun aMemberWithoutCouponsIsToldSo() {
        val main = openRewards("tomas.horak@example.com")

        val texts = awaitTexts(main) { "No coupons yet" in it }
        assertTrue(texts.toString(), "New coupons will show here." in texts)
    }

    @Test
    @Config(qualifiers = "night")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun inTheDarkThemeTheEmptyCouponsTextStandsOutFromTheWindow() {
        val main = openRewards("tomas.horak@example.com")
        // The empty state must be composed before its host view can be found and drawn.
        awaitTexts(main) { "No coupons yet" in it }

        // Drawn on the window's ground, as the screen shows it: the text stands out from it (WCAG's 4.5:1).
        val coupons = roots(main.window.decorView).map { it.view }.first { "No coupons yet" in composeTexts(it) }
        // The cast assumes the night window background is a plain colour; any other drawable makes
        // it throw.
        val ground = (main.window.decorView.background as ColorDrawable).color
        // The bitmap starts filled with that colour. With native graphics the draw produces real
        // pixels, so only drawn text can differ from the ground.
        val image = Bitmap.createBitmap(coupons.width, coupons.height, Bitmap.Config.ARGB_8888).apply { eraseColor(ground) }
        coupons.draw(Canvas(image))
        val pixels = IntArray(image.width * image.height).also { image.getPixels(it, 0, image.width, 0, 0, image.width, image.height) }
        // A ground pixel has contrast 1 with itself and never counts, so more than 100 counted
        // pixels must come from drawn content at 4.5:1 or better.
        assertTrue(pixels.count { ColorUtils.calculateContrast(it, ground) >= 4.5 } > 100)
    }

    @Test
    fun openingACouponAndActivatingItActivatesIt() {
        val main = openRewards()
        // Counts the "Active" labels before activation, so the list check after going back can
        // require exactly one more.
        val active = awaitTexts(main) { "Free coffee with a full tank" in it }.count { it == "Active" }

        click(main, "Free coffee with a full tank")
        awaitTexts(main) { "Activate" in it }
        click(main, "Activate")

        val texts = awaitTexts(main) { "Active" in it }
        assertTrue(texts.toString(), "Show your loyalty card at the till and the coupon is applied." in texts)
        assertEquals("Activated", backend.couponStatus("anna.novak@example.com", "cpn-coffee"))
        // Back on the coupons, the list shows it active too.
        main.onBackPressedDispatcher.onBackPressed()
        // Waits until the list shows more "Active" labels than before, because the list may first
        // show the cached state.
        val list = awaitTexts(main) { "Free coffee with a full tank" in it && it.count { text -> text == "Active" } > active }
        assertEquals(list.toString(), active + 1, list.count { it == "Active" })
    }

    @Test
    fun activatingACouponAlreadyActivatedElsewhereShowsTheError() {
        val main = openRewards()
        awaitTexts(main) { "Free coffee with a full tank" in it }
        click(main, "Free coffee with a full tank")
        awaitTexts(main) { "Activate" in it }

        // Meanwhile the coupon is activated from another device of the member.
        val other = URL(RuntimeEnvironment.getApplication().getString(R.string.base_url) + "api/loyalty/v0/coupons/cpn-coffee/activate")
            .openConnection() as HttpURLConnection
        other.requestMethod = "POST"
        other.setRequestProperty("Authorization", backend.signIn("anna.novak@example.com").get("accessToken").asString)
        assertEquals(200, other.responseCode)
        click(main, "Activate")

        val texts = awaitTexts(main) { "Something went wrong with this coupon. Try again later." in it }
        assertTrue(texts.toString(), "Something went wrong with this coupon. Try again later." in texts)
    }

    @Test
    fun rewardsThatCannotBeLoadedShowTheErrorAndLoadWhenShownAgain() {
        AppScreens.signIn(backend, "anna.novak@example.com")
        val main = AppScreens.launch() as FragmentActivity
        // Stopped after launch but before the rewards item is selected, so the tab's first load
        // fails.
        backend.stop()

        val items = main.findViewById<BottomNavigationView>(R.id.bottom_nav)
        items.selectedItemId = R.id.rewards
        var screen = ""
        // Up to 200 rounds of 20 ms looper time plus 25 ms real sleep, about 5 real seconds. The
        // loop breaks as soon as the error shows.
        for (i in 0 until 200) {
            idle()
            screen = AppScreens.describe(main)
            if ("Your rewards could not be loaded." in screen) break
            Thread.sleep(25)
        }
        assertTrue(screen, "Your rewards could not be loaded." in screen)

        // Back online, the rewards shown again are loaded.
        backend = AppScreens.startBackend()
        AppScreens.signIn(backend, "anna.novak@example.com")
        // Leaving for the dashboard and selecting rewards again is what shows the tab anew.
        items.selectedItemId = R.id.dashboard
        idle()
        items.selectedItemId = R.id.rewards
        val texts = awaitTexts(main) { "Free coffee with a full tank" in it }
        assertTrue(texts.toString(), "Free coffee with a full tank" in texts)
    }

    @Test
    fun eachRefreshThatFailsShowsTheError() {
        val screens = RewardsScreens.open(backend)
        screens.tab("Challenges")
        screens.await("Allow personalised offers")
        backend.stop()

        // single() fails unless exactly one challenges fragment exists anywhere in the nested
        // fragment tree.
        val refresh = fragments(screens.main.supportFragmentManager).filterIsInstance<RewardsChallengesFragment>().single()
            .requireView().findViewById<SwipeRefreshLayout>(R.id.nested_swipe_refresh)
        // The refresh listener is private to SwipeRefreshLayout, so reflection reads mListener and
        // calls it as a pull would, without a gesture.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh)
            as SwipeRefreshLayout.OnRefreshListener
        // Pulled again once the error has gone, the tab left behind (coupons) does not swallow the next error.
        repeat(3) {
            listener.onRefresh()
            screens.await("Your rewards could not be refreshed.")
            // Four seconds of looper time pass between pulls; each of the three rounds must show
            // the error again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        }
    }

    @Test
    fun reselectingTheRewardsItemScrollsTheShownTabsListToTheTop() {
        val screens = RewardsScreens.open(backend)
        screens.tab("Challenges")
        // The list is longer than the screen: its last rows are not laid out yet.
        screens.await("Allow personalised offers")
        val list = fragments(screens.main.supportFragmentManager).filterIsInstance<RewardsChallengesFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Jumps to the last row, index itemCount - 1; a last-row title is then awaited.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        screens.await("Coffee stamp card")
        val layout = list.layoutManager as LinearLayoutManager
        // A first visible position above 0 proves the list really scrolled, or the check after
        // reselecting would prove nothing.
        assertTrue(layout.findFirstVisibleItemPosition() > 0)

        // Setting the already selected item is a reselect, not a switch of tabs.
        screens.main.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.rewards
        idle()

        assertEquals(0, layout.findFirstVisibleItemPosition())
    }

    /**
     * Each fragment followed by its children's fragments, depth first, at any depth.
     */
    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * The same start as RewardsScreens.open but without storing the customer locally.
     */
    private fun openRewards(email: String = "anna.novak@example.com"): FragmentActivity {
        AppScreens.signIn(backend, email)
        val main = AppScreens.launch() as FragmentActivity
        main.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.rewards
        idle()
        return main
    }

    /**
     * Reads only the Compose texts of the activity window, not dialogs or classic views. It
     * returns the last texts after 200 rounds rather than failing.
     */
    private fun awaitTexts(activity: FragmentActivity, done: (List<String>) -> Boolean): List<String> {
        var texts = emptyList<String>()
        repeat(200) {
            idle()
            texts = composeTexts(activity.window.decorView)
            if (done(texts)) return texts
            Thread.sleep(25)
        }
        return texts
    }

    private fun click(activity: FragmentActivity, text: String) {
        // Searches the merged tree, where a clickable row holds its children's texts. Because &&
        // binds before ||, a node matches on its own text alone, or on a child's text only when
        // the node itself has a click action.
        val node = roots(activity.window.decorView)
            .flatMap { all(it.semanticsOwner.rootSemanticsNode) }
            .first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
                node.children.any { child -> child.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true } &&
                node.config.getOrNull(SemanticsActions.OnClick) != null }
        var clickable: SemanticsNode? = node
        // Climbs to the nearest node with a click action; the !! chain fails if none exists.
        while (clickable != null && clickable.config.getOrNull(SemanticsActions.OnClick) == null) clickable = clickable.parent
        clickable!!.config.getOrNull(SemanticsActions.OnClick)!!.action!!.invoke()
    }

    private fun composeTexts(root: View): List<String> =
        roots(root).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /**
     * A hidden Compose host is skipped, but its children are still searched.
     */
    private fun roots(view: View): List<ViewRootForTest> = buildList {
        if (view is ViewRootForTest && view.isShown) add(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) addAll(roots(view.getChildAt(i)))
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /**
     * Advances the main looper 20 ms of virtual time, running any tasks that come due.
     */
    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }
}
