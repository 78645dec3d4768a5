/*
 * Drives the loyalty card screen from the rewards setup. openCard selects the bottom navigation's
 * loyalty item, starts the activity the main screen launched, and polls until the card's row list
 * fills, returning the row texts. tapRow clicks a row by title, checks that the card finishes, and
 * hands the card's result code and intent back to the main screen. The test then reads the
 * navigation controller of the primary navigation fragment to see where the tap landed. cardIntent
 * and card are shared by the helpers, so openCard must run before each tapRow.
 */
package hu.jalbenex.core.controller.loyaltycard

import android.app.Activity
import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import backend.Backend
import com.google.android.material.bottomnavigation.BottomNavigationView
import cz.ixnorel.move.AppScreens
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem
import hu.jalbenex.core.ui.rewards.RewardsScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The loyalty card lists the activated coupons and the member's subscriptions; a tap opens one on the rewards tab (LoyaltyResultHandler's 5001 and 5003). */
@RunWith(RobolectricTestRunner::class)
class LoyaltyCardRowsTest {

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
    fun aCouponOrSubscriptionTappedOnTheCardOpensIt() {
        val screens = RewardsScreens.open(backend)

        // Only the activated coupons are listed, then the subscriptions.
        var rows = openCard(screens)
        // The row texts are the assertion message, so a failure shows what the card actually
        // listed.
        assertTrue(rows.toString(), "20% off a car wash" in rows && "Car wash monthly" in rows && "Free coffee with a full tank" !in rows)
        tapRow(screens, "20% off a car wash")
        screens.await("You can use it 3 more times")
        assertEquals(R.id.couponsFragment, tab(screens).currentDestination!!.id)

        openCard(screens)
        tapRow(screens, "Car wash monthly")
        assertEquals(R.id.subscriptionStationFragment, tab(screens).currentDestination!!.id)
        // The tapped subscription reaches its destination as a SubscriptionItem argument under the
        // key subscription, and its id ties it to the row tapped.
        assertEquals("sub-wash", (tab(screens).currentBackStackEntry!!.arguments!!.get("subscription") as SubscriptionItem).id)
    }

    /**
     * Set by openCard and read by tapRow: the intent matches the result to its launch, and the
     * activity supplies the result code and data.
     */
    private var cardIntent: Intent? = null
    private var card: Activity? = null

    /** The bottom navigation's centre item: the card, once its rows have loaded. */
    private fun openCard(screens: RewardsScreens): List<String> {
        screens.main.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.loyalty_card
        screens.idle()
        cardIntent = shadowOf(screens.main).nextStartedActivity
        card = AppScreens.start(cardIntent)
        val list = card!!.findViewById<LinearLayout>(R.id.cardsLayout)
        // Polls up to 300 times with 20 ms sleeps, so it waits about six seconds plus idling
        // because the rows appear only after loading. If no row appears, the empty list makes the
        // caller's contains check fail.
        repeat(300) {
            if (list.childCount > 0) return (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
            AppScreens.idle()
            Thread.sleep(20)
        }
        return emptyList()
    }

    /** Taps the row; the card's result goes back to the main screen as Android hands it. */
    private fun tapRow(screens: RewardsScreens, title: String) {
        val list = card!!.findViewById<LinearLayout>(R.id.cardsLayout)
        (0 until list.childCount).map { list.getChildAt(it) as TextView }.first { it.text == title }.performClick()
        assertTrue(card!!.isFinishing)
        // The finished card's result is handed over explicitly, with the launch intent, so the
        // main screen handles it as it would a real result.
        shadowOf(screens.main).receiveResult(cardIntent, shadowOf(card).resultCode, shadowOf(card).resultIntent)
        screens.idle()
    }

    private fun tab(screens: RewardsScreens) =
        (screens.main.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController
}
