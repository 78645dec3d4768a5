package hu.jalbenex.core.ui.discover

import androidx.navigation.fragment.NavHostFragment
import backend.Backend
import com.google.android.material.bottomnavigation.BottomNavigationView
import cz.ixnorel.move.AppScreens
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.rewards.RewardsScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner

/**
 * Discover the programme on the rewards tab's graph. Nothing in the app opens it (README "Screens
 * without a route"), so the test opens it directly after a signed-in start.
 */
@RunWith(RobolectricTestRunner::class)
class DiscoverProgramTest {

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
    fun theEarningPointsGridThenTheTiersAndBenefitsTabs() {
        val (screens, _) = openDiscover()

        // The grid's first entry: its title and second line are the code's 0x7f15 literals.
        val texts = screens.await("Earn points")
        assertTrue(texts.toString(), texts.containsAll(listOf("Catalogue", "Points for every purchase from the catalogue.", "1 point per 100 spent")))

        screens.tap("Tiers")
        val tiers = screens.await("How tier levels work")
        assertTrue(tiers.toString(), tiers.containsAll(listOf("1. ", "5. ", "Every point you collect counts towards your tier.", "Bronze", "0 points", "Platinum", "6,000 points")))

        // The benefits table (0x7f15 literals of BenefitsConfig): Anna's tier is the second, so the top tier's rewards stay locked.
        screens.tap("Benefits")
        val benefits = screens.await("Personal discounts")
        assertTrue(benefits.toString(), benefits.containsAll(listOf("Fuel discount", "Per litre of fuel", "Silver", "2 cents off", "Gold", "3 cents off", "Platinum")))
        assertFalse(benefits.toString(), "5 cents off" in benefits)
        assertTrue(benefits.toString(), benefits.containsAll(listOf("Free roadside assistance", "How it works", "Birthday surprise", "Go to my coupons")))
    }

    @Test
    fun aGoldMemberSeesTheTopTiersRewards() {
        backend.setTier("anna.novak@example.com", "Tier_Level_3")
        val (screens, _) = openDiscover()

        // The member's tier (the third) unlocks the top tier's rewards in the benefits table.
        screens.tap("Benefits")
        screens.await("5 cents off")
    }

    @Test
    fun theRoadsideAssistanceLinkOpensItsModalWhichCloses() {
        val (screens, _) = openDiscover()

        // The benefits tab's roadside assistance link opens its modal over the tabs; the modal closes
        // through its continue button.
        screens.tap("Benefits")
        screens.tap("How it works")
        val roadside = screens.await("Roadside assistance is free for you")
        assertTrue(roadside.toString(), roadside.containsAll(listOf("Call the helpline", "With a premium tier", "Continue")))
        screens.tap("Continue")
        repeat(100) { if ("Continue" in screens.texts()) screens.idle() }
        assertFalse(screens.texts().toString(), "Roadside assistance is free for you" in screens.texts())
    }

    @Test
    fun theBenefitsTabsGoToCouponsOpensTheRewardsCoupons() {
        val (screens, host) = openDiscover()

        screens.tap("Benefits")
        screens.tap("Go to my coupons")
        screens.await("20% off a car wash")
        assertEquals(R.id.rewardsFragment, host.navController.currentDestination?.id)
    }

    @Test
    @Config(qualifiers = "w411dp-h1600dp")
    fun theCarSharingModalsPromotionsLinkOpensTheProfilesPromotions() {
        val (screens, _) = openDiscover()

        // The earning points grid's car-sharing entry (a tall screen shows the whole grid).
        screens.tap("About car sharing")
        val limo = screens.await("Car sharing")
        assertTrue(limo.toString(), "Points for car sharing: 10 points for every ride." in limo)
        screens.tap("See the promotions")
        screens.await("Promo code")
        assertEquals(R.id.profile, screens.main.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId)
    }

    @Test
    @Config(qualifiers = "w411dp-h1600dp")
    fun theAdditionalPointsLinksOpenTheProfilesInviteSurveyAndBadges() {
        val (screens, host) = openDiscover()
        val bottomNav = screens.main.findViewById<BottomNavigationView>(R.id.bottom_nav)
        fun profileDestination() = (screens.main.supportFragmentManager.fragments.first { it is NavHostFragment && it.isVisible } as NavHostFragment)
            .navController.currentDestination?.id

        // Invite a friend hands on the customer's referral code, as the profile menu's row does (once the screen has
        // loaded the customer).
        screens.idle()
        val discover = host.childFragmentManager.fragments.first { it is DiscoverProgramFragment } as DiscoverProgramFragment
        repeat(100) { if (discover.viewModel.currentState().customer == null) { screens.idle(); Thread.sleep(20) } }
        screens.tap("Invite a friend")
        screens.await("ANNA1001")
        assertEquals(R.id.profile, bottomNav.selectedItemId)
        assertEquals(R.id.referFriendFragment, profileDestination())

        // The seeded survey has a web page, so the survey link first offers the choice (survey options).
        bottomNav.selectedItemId = R.id.rewards
        screens.tap("Fill out a survey")
        repeat(100) { if (profileDestination() != R.id.surveyOptionsFragment) { screens.idle(); Thread.sleep(20) } }
        assertEquals(R.id.surveyOptionsFragment, profileDestination())

        bottomNav.selectedItemId = R.id.rewards
        screens.tap("Earn a badge")
        assertEquals(R.id.badgesFragment, profileDestination())
    }

    @Test
    @Config(qualifiers = "w411dp-h1600dp")
    fun theBirthdayModalSavesThePickedDateOfBirth() {
        val (screens, _) = openDiscover()

        screens.tap("About the birthday surprise")
        screens.await("When is your birthday?")
        // Cancelling the picker picks nothing: it closes and nothing is kept.
        screens.tap("Date of birth")
        screens.tap("Cancel")
        assertFalse(screens.texts().toString(), "Cancel" in screens.texts())
        assertFalse(backend.customer("anna.novak@example.com").has("dateOfBirthStr"))

        // The picker offers the latest birthday of an 18-year-old; confirming it and saving keeps it at the backend.
        screens.tap("Date of birth")
        screens.tap("Confirm")
        screens.tap("Save my birthday")
        screens.await("Your birthday is saved. Your surprise arrives in your birthday month.")
        val dateOfBirth = backend.customer("anna.novak@example.com").get("dateOfBirthStr").asString
        assertEquals(java.time.LocalDate.now().minusYears(18).toString(), dateOfBirth)
        assertFalse(screens.texts().toString(), "Save my birthday" in screens.texts())
    }

    /** The rewards tab after a signed-in start, with discover the programme opened on its graph (no route opens it). */
    private fun openDiscover(): Pair<RewardsScreens, NavHostFragment> {
        val screens = RewardsScreens.open(backend)
        val host = screens.main.supportFragmentManager.fragments.first { it is NavHostFragment && it.isVisible } as NavHostFragment
        host.navController.navigate(R.id.discoverProgramFragment)
        return screens to host
    }
}
