/*
 * Exercises the sticker tab of the rewards screen. It redeems stickers for an option, refuses
 * options the member cannot afford, and returns a redeemed coupon for its stickers. Each test
 * opens the tab through RewardsScreens against a backend started per test. A screen tall enough
 * for the whole list keeps every option laid out. Spending from "another device" goes through
 * redeem, which calls the backend over HTTP with the member's token, and backend.collectedStickers
 * then checks the server-side count.
 */
package hu.jalbenex.core.ui.rewards.bcm

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backend.Backend
import cz.ixnorel.move.AppScreens
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.rewards.RewardsScreens
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

/** The sticker collection on the rewards tab: redeem stickers for a reward, give a coupon back for them. */
// A screen tall enough for the whole list.
@Config(qualifiers = "w411dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class StickerCollectionTest {

    /**
     * A fresh backend per test, so sticker counts begin at the same seed.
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
    fun redeemingStickersHandsOutTheRewardAndTooFewStickersAreRefused() {
        val screens = RewardsScreens.open(backend)
        screens.tab("Stickers")
        // Waiting for the count also waits for the sticker tab to finish loading.
        screens.await("Stickers collected: 12")
        // A priced option shows its prices and its tag.
        assertTrue(screens.await("-80%").any { it.startsWith("With stickers: ") && it.endsWith("99.00") })

        // Wiper blades take 20 stickers: the backend refuses, nothing is taken.
        screens.tap("Wiper blades")
        screens.await("Takes 20 stickers. You have 12.")
        screens.tap("Redeem")
        screens.await("The stickers could not be redeemed.")
        // A refused redeem leaves the server count at 12.
        assertEquals(12, backend.collectedStickers("anna.novak@example.com"))

        // Going back returns from the option's details to the list of options.
        screens.main.onBackPressedDispatcher.onBackPressed()
        screens.tap("Coffee and a croissant")
        screens.await("Takes 5 stickers. You have 12.")
        screens.tap("Redeem")
        screens.await("Redeemed!")
        // 12 minus the 5 the option takes leaves 7.
        assertEquals(7, backend.collectedStickers("anna.novak@example.com"))

        screens.tap("Back to rewards")
        screens.await("Coffee and a croissant")
    }

    @Test
    @Config(qualifiers = "+night")
    fun inTheDarkThemeThePriceTagStandsOutFromItsGround() {
        val screens = RewardsScreens.open(backend)
        screens.tab("Stickers")
        screens.await("-80%")

        // WCAG's 4.5:1 between the tag's text and the brand colour behind it.
        val tag = screens.main.findViewById<TextView>(R.id.freeTextTagText)
        // The ground is the tag's parent background, and the cast assumes a plain colour.
        val ground = ((tag.parent as View).background as ColorDrawable).color
        assertTrue(ColorUtils.calculateContrast(tag.currentTextColor, ground) >= 4.5)
    }

    @Test
    fun aRefusedRedeemShowsTheStickersLeftAndCanBeTriedAgain() {
        val screens = RewardsScreens.open(backend)
        screens.tab("Stickers")
        screens.tap("Coffee and a croissant")
        screens.await("Takes 5 stickers. You have 12.")
        // Meanwhile the stickers are spent from another device of the member.
        redeem("opt-coffee")
        redeem("opt-coffee")

        screens.tap("Redeem")
        screens.await("The stickers could not be redeemed.")
        // After the refusal the details show the server's current count, and the redeem button is
        // checked to stay enabled.
        screens.await("Takes 5 stickers. You have 2.")
        assertTrue(screens.main.findViewById<android.view.View>(R.id.redeemButton).isEnabled)
    }

    @Test
    fun anOptionOpenedAfterAPullShowsTheStickersThePullBrought() {
        val screens = RewardsScreens.open(backend)
        screens.tab("Stickers")
        screens.tap("Coffee and a croissant")
        screens.await("Takes 5 stickers. You have 12.")
        screens.main.onBackPressedDispatcher.onBackPressed()
        // Meanwhile stickers are spent from another device of the member; a pull shows what is left.
        redeem("opt-coffee")
        // Looks exactly two levels below the activity's fragments; single() fails unless one
        // sticker fragment sits there.
        val tab = screens.main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<RewardsBcmFragment>().single()
        val refresh = tab.requireView().findViewById<SwipeRefreshLayout>(R.id.nestedSwipeRefresh)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh)
            as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // One redeem from elsewhere: 12 - 5 = 7.
        screens.await("Stickers collected: 7")

        screens.tap("Coffee and a croissant")
        // The details opened after the pull use the refreshed 7, not the 12 seen before.
        screens.await("Takes 5 stickers. You have 7.")
    }

    @Test
    fun givingBackARedeemedCouponReturnsItsStickersAndAnActivatedOneCannot() {
        // Redeemed before the app starts, so the coupon is already in the list when the tab opens.
        redeem("opt-coffee")
        val screens = RewardsScreens.open(backend)

        screens.tap("Coffee and a croissant")
        screens.tap("Give back for stickers")
        screens.tap("Give back")
        screens.tab("Stickers")
        // Giving back the 5-sticker coupon restores the count from 7 to 12.
        screens.await("Stickers collected: 12")
        screens.tab("Coupons")
        // Waiting for another coupon ensures the list has loaded before checking that the returned
        // coupon is gone.
        assertFalse("Coffee and a croissant" in screens.await("Free coffee with a full tank"))

        // An activated coupon can no longer be given back: the error screen tells so.
        screens.tap("Free car wash")
        screens.tap("Give back for stickers")
        screens.tap("Give back")
        screens.await("Your stickers could not be restored")
        // The failed give-back leaves the count at 12.
        assertEquals(12, backend.collectedStickers("anna.novak@example.com"))
    }

    /** Redeems an option from another device of the member. */
    private fun redeem(option: String) {
        // Same base URL the app uses, with the member's access token from a fresh sign-in.
        val other = URL(RuntimeEnvironment.getApplication().getString(R.string.base_url) + "api/loyalty/v0/stickers/redeem")
            .openConnection() as HttpURLConnection
        other.requestMethod = "POST"
        // doOutput must be set before the body is written.
        other.doOutput = true
        other.setRequestProperty("Authorization", backend.signIn("anna.novak@example.com").get("accessToken").asString)
        other.outputStream.use { it.write("""{"campaignId":"bcm-2030","stickerId":"$option","amount":1}""".toByteArray()) }
        // Reading responseCode sends the request; anything but 200 fails the test here, before the
        // app is used.
        assertEquals(200, other.responseCode)
    }
}
