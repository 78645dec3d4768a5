/*
 * Runs the prize-winning game's screens from the home tab. enter opens a not-yet-joined game's
 * details, takes part, ticks both consent boxes and enters. The tests then check where back and
 * Back to home lead, and what the home tile opens afterwards. Other tests open a game's details or
 * its tracking screen directly, through HomeTab.open with a dashboard action and the game's data.
 * The member's consent for each campaign is read from the backend before and after, so entering
 * and quitting are checked there as well as on screen.
 */
package hu.jalbenex.core.ui.pwg

import android.view.View
import android.widget.CheckBox
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.actions.DashboardReadyState
import backend.Backend
import cz.ixnorel.move.AppScreens
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.dashboard.NotParticipatingPrizeWinningGameData
import hu.jalbenex.core.domain.model.dashboard.ParticipatingPrizeWinningGameData
import hu.jalbenex.core.domain.model.dashboard.PrizeWinningGameDataList
import hu.jalbenex.core.ui.HomeTab
import hu.jalbenex.core.ui.dashboard.DashboardFragment
import hu.jalbenex.core.ui.pap.pin.PinScreens
import hu.jalbenex.core.ui.pwg.entered.PrizeWinningGameEnteredFragment
import hu.jalbenex.core.ui.pwg.tracking.PrizeWinningGameTrackingFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The prize-winning game, opened from the home tab as its carousel does. */
@RunWith(RobolectricTestRunner::class)
class PrizeWinningGameTest {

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
    fun consentingOnTheDetailsEntersTheMemberIntoTheGame() {
        val home = HomeTab.onSignedInMain(backend)
        // No consent is recorded for pwg-1 yet, so a true value afterwards can only come from the
        // entry.
        assertNull(backend.campaignConsent("anna.novak@example.com", "pwg-1"))
        val screen = enter(home)
        assertTrue(screen, screen.contains(PrizeWinningGameEnteredFragment::class.java.name))
        assertEquals(true, backend.campaignConsent("anna.novak@example.com", "pwg-1"))
        home.click("Back to home")
        assertEquals(R.id.dashboardFragment, home.navController.currentDestination?.id)
        // Back home, the game's tile is one the member takes part in: it opens their standing.
        val dashboard = home.host.childFragmentManager.fragments.filterIsInstance<DashboardFragment>().first()
        // This lambda re-reads the view model's ready state on every call, so the wait below sees
        // tiles that loaded after the entry.
        val tiles = { (dashboard.viewModel.currentState() as DashboardReadyState).data!!.tiles }
        // Waits until the game tile's first game has become a participating one, which is the case
        // in which its tile opens the standing.
        PinScreens.waitFor { tiles().any { it is PrizeWinningGameDataList && it.pwgList[0] is ParticipatingPrizeWinningGameData } }
        // Scrolls the dashboard list to the game tile's index, so its row is laid out before its
        // text is searched for.
        home.main.findViewById<RecyclerView>(R.id.dashboard_list).scrollToPosition(tiles().indexOfFirst { it is PrizeWinningGameDataList })
        AppScreens.idle()
        (home.find("Summer trip")!!.parent as View).performClick()
        AppScreens.idle()
        assertTrue(home.screen(), home.screen().contains(PrizeWinningGameTrackingFragment::class.java.name))
    }

    @Test
    fun backFromTheEntryGoesHomeNotToTheConsentItWasMadeOn() {
        val home = HomeTab.onSignedInMain(backend)
        enter(home)
        (home.main as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        AppScreens.idle()
        assertEquals(home.screen(), R.id.dashboardFragment, home.navController.currentDestination?.id)
    }

    @Test
    fun detailsOfAGameWithoutRulesShowNoLoadingWheel() {
        val home = HomeTab.onSignedInMain(backend)
        // This is the same game data that enter uses, except the rules URL argument is null.
        // Without rules, the details must hide their progress bar.
        home.open(R.integer.action_dashboard_to_prize_winning_game_details, "prizeWinningGameData", NotParticipatingPrizeWinningGameData(
            "pwg-1", "Summer trip", null, 1_790_000_000_000, null, null, false, null, null, null, null, null, false))
        home.awaitScreen("Take part")

        assertEquals(View.GONE, home.main.findViewById<View>(R.id.progressBar).visibility)
    }

    /** Takes part in the game from its details: both consents given, the entry made; answers the screen then shown. */
    private fun enter(home: HomeTab): String {
        home.open(R.integer.action_dashboard_to_prize_winning_game_details, "prizeWinningGameData", NotParticipatingPrizeWinningGameData(
            "pwg-1", "Summer trip", null, 1_790_000_000_000, null, null, false, null, null, null,
            "https://prizes.example.com/rules", null, false))
        home.click("Take part")
        home.awaitScreen("Enter the prize draw")
        // Both consent boxes are ticked before Enter, and the returned text is the screen once
        // You're in! shows.
        home.main.findViewById<CheckBox>(R.id.firstCheckBox).performClick()
        home.main.findViewById<CheckBox>(R.id.secondCheckBox).performClick()
        home.click("Enter")
        return home.awaitScreen("You're in!")
    }

    @Test
    fun theTrackingShowsTheStandingAndQuittingWithdrawsTheConsent() {
        val home = HomeTab.onSignedInMain(backend)
        // Opens straight on the tracking screen with a participating game whose values include 3
        // and 6. The screen is expected to show 6 under Chances to win.
        home.open(R.integer.action_dashboard_to_pwg_tracking, "prizeWinningGameData", ParticipatingPrizeWinningGameData(
            "pwg-2", "Winter draw", null, 1_790_000_000_000, null, null, true, 3, 6, null,
            "https://prizes.example.com/rules", "crm-pwg-2-1001", true))

        var screen = home.awaitScreen("Winter draw")
        assertTrue(screen, screen.contains(PrizeWinningGameTrackingFragment::class.java.name))
        assertTrue(screen, screen.contains("Chances to win\n  6\n"))
        assertTrue(screen, screen.contains("You have bonus chances."))
        // Quitting takes two taps: the quit button, then Quit to confirm.
        home.click("Quit the prize draw")
        home.click("Quit")

        PinScreens.waitFor { home.navController.currentDestination?.id == R.id.dashboardFragment }
        screen = home.screen()
        assertTrue(screen, screen.contains(DashboardFragment::class.java.name))
        // After quitting, the consent is stored as false rather than removed, unlike the null seen
        // before any entry.
        assertEquals(false, backend.campaignConsent("anna.novak@example.com", "pwg-2"))
    }
}
