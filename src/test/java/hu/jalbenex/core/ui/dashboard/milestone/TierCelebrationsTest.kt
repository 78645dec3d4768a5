package hu.jalbenex.core.ui.dashboard.milestone

import android.view.View
import android.widget.ImageView
import backend.Backend
import cz.ixnorel.move.AppScreens
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.TierLevel
import app.dashboard.actions.DashboardRefreshListener
import hu.jalbenex.core.ui.dashboard.DashboardFragment
import hu.jalbenex.core.ui.pap.PapScreens
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import hu.jalbenex.core.ui.common.ProfileBlockView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import hu.jalbenex.core.ui.pap.pin.PinScreens

/**
 * The tier celebrations: a member whose tier rose since home last loaded is greeted, once, with the new tier's
 * benefits (the tier-enter dialog, after a pull to refresh). The milestone celebration (README "Screens without a
 * route": nothing in the app opens it), opened on the dashboard's graph: a milestone reached plays its tier's badge,
 * one not yet reached shows the badge and the tier.
 */
@RunWith(RobolectricTestRunner::class)
class TierCelebrationsTest {

    private lateinit var backend: Backend
    private lateinit var screens: PapScreens

    @Before
    fun openHome() {
        backend = AppScreens.startBackend()
        screens = PapScreens.onDashboard(backend)
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    @Test
    fun aReachedMilestoneCongratulatesByNameAndPlaysTheTiersBadge() {
        screens.navigate(R.id.milestoneDialogFragment, MilestoneDialogArgs(TierLevel.Tier_Level_3, 120, 100, true, "Anna").toBundle())

        assertTrue(screens.texts(), screens.texts().contains("Congratulations, Anna! You reached 100 points and keep your Level 3 tier."))
        assertEquals(View.GONE, screens.find(R.id.badge).visibility)
        // The badge's start animation plays (the loop follows it).
        assertEquals(View.VISIBLE, screens.find(R.id.badgeAnimation).visibility)
        assertEquals(View.INVISIBLE, screens.find(R.id.badgeLoopAnimation).visibility)

        screens.click(R.id.closeIcon)
        assertFalse(screens.current() is MilestoneDialogFragment)
    }

    @Test
    fun aMilestoneNotYetReachedShowsTheBadgeAndTheTier() {
        screens.navigate(R.id.milestoneDialogFragment, MilestoneDialogArgs(TierLevel.Tier_Level_4, 40, 100).toBundle())

        val texts = screens.texts()
        assertTrue(texts, texts.contains("Collect 100 points to stay in the top tier Level 4."))
        assertTrue(texts, texts.contains("Level 4"))
        assertEquals(View.VISIBLE, screens.find(R.id.badge).visibility)
        assertNotNull((screens.find(R.id.badge) as ImageView).drawable)
        assertEquals(View.INVISIBLE, screens.find(R.id.badgeAnimation).visibility)
    }

    @Test
    fun aTierAboveTheKeptOneIsGreetedOnceWithItsBenefits() {
        val home = screens.current() as DashboardFragment
        // The first load keeps the member's tier; nothing is greeted.
        PapScreens.waitFor { home.dataSource.response != null }
        assertEquals("Tier_Level_2", home.dataSource.response!!.tier.currentTier)
        assertFalse(screens.current() is TierEnterDialogFragment)

        backend.setTier("anna.novak@example.com", "Tier_Level_3")
        DashboardRefreshListener(home).onRefresh()
        PapScreens.waitFor { screens.current() is TierEnterDialogFragment }

        val texts = screens.texts()
        assertTrue(texts, texts.contains("Congratulations, Anna!"))
        assertTrue(texts, texts.contains("Welcome to the Level 3 tier."))
        assertTrue(texts, texts.contains("Two free coffees each month"))
        assertTrue(texts, texts.contains("Triple points on car washes"))
        screens.click(R.id.nextButton)
        assertFalse(screens.current() is TierEnterDialogFragment)

        // The new tier is kept: the next load greets nothing.
        DashboardRefreshListener(home).onRefresh()
        PapScreens.waitFor { !home.viewModel.refreshing.value }
        assertEquals("Tier_Level_3", home.dataSource.response!!.tier.currentTier)
        assertFalse(screens.current() is TierEnterDialogFragment)
    }

    @Test
    fun aCustomerSignedInAfterAnotherSignedOutIsNotGreetedForTheOthersTier() {
        val home = screens.current() as DashboardFragment
        PapScreens.waitFor { home.dataSource.response != null }
        // Anna (Level 2) signs out in the profile; Petr, a Level 3 member since long, signs in.
        screens.main.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.profile
        PapScreens.waitFor { (screens.main.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0) > 0 }
        val menu = screens.main.findViewById<RecyclerView>(R.id.recyclerView)
        menu.scrollToPosition(menu.adapter!!.itemCount - 1)
        AppScreens.idle()
        menu.children.filterIsInstance<ProfileBlockView>().first { it.title.toString() == "Sign out" }.performClick()
        AppScreens.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertPetrIsNotGreeted()
    }

    @Test
    fun aCustomerSignedInAfterAnotherDeactivatedIsNotGreetedForTheOthersTier() {
        val home = screens.current() as DashboardFragment
        PapScreens.waitFor { home.dataSource.response != null }
        // Anna (Level 2) deactivates her account in the profile; Petr, a Level 3 member since long, signs in.
        screens.main.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.profile
        PapScreens.waitFor { (screens.main.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0) > 0 }
        PinScreens.tap(screens.main.findViewById(R.id.recyclerView), "Deactivate my account")
        screens.main.findViewById<View>(R.id.deactivateButton).performClick()
        PapScreens.waitFor { shadowOf(screens.main).nextStartedActivity != null }
        assertPetrIsNotGreeted()
    }

    @Test
    fun theFirstTierHasNoBenefitsToList() {
        screens.navigate(R.id.tierEnterDialogFragment, TierEnterDialogFragmentArgs(TierLevel.Tier_Level_1).toBundle())

        assertTrue(screens.texts(), screens.texts().contains("Congratulations!"))
        assertEquals(View.GONE, screens.find(R.id.tierBenefits).visibility)
    }

    /** Petr, a Level 3 member since long, signs in next: his first home is no tier-up greeting. */
    private fun assertPetrIsNotGreeted() {
        backend.setTier("petr.dvorak@example.com", "Tier_Level_3")
        val petr = PapScreens.onDashboard(backend, "petr.dvorak@example.com", "c-1002")
        PapScreens.waitFor {
            (petr.current() as? DashboardFragment)?.let { it.dataSource.response?.tier?.currentTier == "Tier_Level_3" && !it.viewModel.refreshing.value } ?: true
        }

        assertFalse(petr.texts(), petr.current() is TierEnterDialogFragment)
    }
}
