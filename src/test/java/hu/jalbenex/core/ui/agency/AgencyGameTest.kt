/*
 * Runs the agency game screens, opened from the signed-in home tab with the dashboard's actions,
 * against the test backend. Each test builds its game with game(), opens consent or details
 * through HomeTab.open, then clicks visible texts and waits for the next screen's text. Consent
 * changes are checked on the backend by campaign id, since the screens only show their effect.
 */
package hu.jalbenex.core.ui.agency

import android.view.View
import android.widget.CheckBox
import backend.Backend
import cz.ixnorel.move.AppScreens
import hu.jalbenex.core.R
import hu.jalbenex.core.controller.web.LinkHandlerActivity
import hu.jalbenex.core.data.network.model.loyalty.campaigns.AgencyGame
import hu.jalbenex.core.data.network.model.loyalty.campaigns.AgencyGameExt
import hu.jalbenex.core.data.network.model.loyalty.campaigns.AgencyGameSubtype
import hu.jalbenex.core.data.network.model.loyalty.campaigns.CampaignStatus
import hu.jalbenex.core.data.network.model.loyalty.campaigns.CampaignViewType
import hu.jalbenex.core.data.network.model.loyalty.campaigns.ChallengeType
import hu.jalbenex.core.ui.HomeTab
import hu.jalbenex.core.ui.agency.consent.AgencyConsentData
import hu.jalbenex.core.ui.agency.details.AgencyGameDetailsFragment
import hu.jalbenex.core.ui.agency.tracking.AgencyTrackingFragment
import hu.jalbenex.core.ui.dashboard.DashboardFragment
import hu.jalbenex.core.ui.pap.pin.PinScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The agency game, opened from the home tab as its agency card does (Anna's entry crm-ag-1-1001). */
@RunWith(RobolectricTestRunner::class)
class AgencyGameTest {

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
    fun givingConsentJoinsTheGameAndOpensItsDetails() {
        val home = HomeTab.onSignedInMain(backend)
        // The consent screen takes its game wrapped in AgencyConsentData under the "data"
        // argument; an unconsented game is passed so the join path is offered.
        home.open(R.integer.action_dashboard_to_agency_consent, "data", AgencyConsentData(game(consented = false)))
        // Waits for the consent screen's text before its check boxes are looked up, since they are
        // read straight from the activity.
        home.awaitScreen("Join the game")

        // Both boxes are ticked before "Join" is clicked; the join path depends on it here.
        home.main.findViewById<CheckBox>(R.id.firstConsentCheckBox).performClick()
        home.main.findViewById<CheckBox>(R.id.secondConsentCheckBox).performClick()
        home.click("Join")

        val screen = home.awaitScreen("Let's go")
        assertTrue(screen, screen.contains(AgencyGameDetailsFragment::class.java.name))
        // Joining must be stored on the backend for this campaign id, not only change the screen.
        assertEquals(true, backend.campaignConsent("anna.novak@example.com", "ag-1"))
    }

    @Test
    fun theDetailsLeadToTheProgressAndItsPrivacyPolicy() {
        val home = HomeTab.onSignedInMain(backend)
        // The details screen takes the game itself under "agencyGame", already consented, so it
        // opens directly without a consent step.
        home.open(R.integer.action_dashboard_to_agency_details, "agencyGame", game(consented = true))
        home.click("Let's go")

        val screen = home.awaitScreen("Sticker hunt")
        assertTrue(screen, screen.contains(AgencyTrackingFragment::class.java.name))
        // Built from the game below: achievementsQty 4 of challengesQty 10 gives "4 of 10 stickers
        // collected", and dailyUsage 1 of dailyLimit 2 gives "today 1 of 2".
        assertTrue(screen, screen.contains("4 of 10 stickers collected · today 1 of 2"))
        home.click("Privacy policy")
        // The privacy link is not opened in a view of the screen but handed to the next started
        // activity, read from Robolectric's shadow of the main activity.
        val link = shadowOf(home.main).nextStartedActivity
        assertEquals(LinkHandlerActivity::class.java.name, link.component?.className)
        assertEquals("https://agency.example.com/privacy", link.getStringExtra("EXTRA_URL"))
    }

    @Test
    fun detailsOfAGameWithoutARulesPageShowNoLoadingWheel() {
        val home = HomeTab.onSignedInMain(backend)
        val game = game(consented = true)
        // Only rulesUrl is nulled, on copies of the game and its extension, so any difference from
        // the other tests comes from the missing rules page alone.
        home.open(R.integer.action_dashboard_to_agency_details, "agencyGame", game.copy(agencyGame = game.agencyGame.copy(rulesUrl = null)))
        home.awaitScreen("Let's go")

        // With no rules page to load, the progress view must be GONE, not merely invisible.
        assertEquals(View.GONE, home.main.findViewById<View>(R.id.loadingProgress).visibility)
    }

    @Test
    fun quittingTheGameWithdrawsTheConsentAndGoesHome() {
        val home = HomeTab.onSignedInMain(backend)
        home.open(R.integer.action_dashboard_to_agency_consent, "data", AgencyConsentData(game(consented = false)))
        home.main.findViewById<CheckBox>(R.id.firstConsentCheckBox).performClick()
        home.main.findViewById<CheckBox>(R.id.secondConsentCheckBox).performClick()
        home.click("Join")
        // Goes from consent through the details to the quit step; each click waits for its text,
        // so the order of the screens matters.
        home.click("Let's go")
        home.click("Quit the game")

        home.click("Quit")

        // Waits until navigation is back on the dashboard before reading the screen, because the
        // quit finishes asynchronously.
        PinScreens.waitFor { home.navController.currentDestination?.id == R.id.dashboardFragment }
        assertTrue(home.screen(), home.screen().contains(DashboardFragment::class.java.name))
        // Quitting must set the stored consent of this campaign to false on the backend.
        assertEquals(false, backend.campaignConsent("anna.novak@example.com", "ag-1"))
    }

    /**
     * Builds the game the tests open; only the consent flag varies, set on both the game and its
     * extension so the two stay equal.
     */
    private fun game(consented: Boolean) = AgencyGame(
        startDate = 1_780_000_000_000, endDate = 1_790_000_000_000, campaignDescription = "Collect 10 stickers",
        campaignType = ChallengeType.other, campaignId = "ag-1", campaignName = "Sticker hunt", campaignCategory = null,
        rewardIconUrl = null, rewardTitle = null, rewardValue = null, campaignStatus = CampaignStatus.Active,
        campaignViewType = CampaignViewType.Simple_challenge_view, consentConfirmed = consented,
        agencyGame = AgencyGameExt(
            promoId = "promo-1", imageUrl = null, generalTermsConditionsUrl = null,
            privacyPolicyUrl = "https://agency.example.com/privacy", winnersUrl = null,
            rulesUrl = "https://agency.example.com/rules", consented = consented, dailyUsage = 1, dailyLimit = 2,
            campaignCrmId = "crm-ag-1-1001", subType = AgencyGameSubtype.EVVORIX,
        ),
        challengesQty = 10, achievementsQty = 4,
    )
}
