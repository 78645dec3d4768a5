/*
 * Opens the dashboard through PapScreens and navigates straight to the tier education sheet. The
 * boolean in TierEducationArgs selects the last page's wording: false explains moving up to the
 * next tier, true explains securing the tier already reached. Each click on the container advances
 * one page, the button label reads GOT IT on the last page, and a click there closes the sheet. In
 * the second test the picture closes the sheet too.
 */
package hu.jalbenex.core.ui.dashboard.tiereducation

import backend.Backend
import cz.ixnorel.move.AppScreens
import education.TierEducationArgs
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.pap.PapScreens
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The tier education (README "Screens without a route": nothing in the app opens it), opened on the dashboard's
 * graph: three pages of the tier-o-meter, the next button walks through them and closes the sheet on the last.
 */
@RunWith(RobolectricTestRunner::class)
class TierEducationTest {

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
    fun theNextButtonWalksThroughThePagesAndClosesOnTheLast() {
        // Passing false means the member has not reached the tier.
        screens.navigate(R.id.tierEducationDialogFragment, TierEducationArgs(false).toBundle())
        assertTrue(screens.texts(), screens.texts().contains("Collect points with every purchase: they fill your tier-o-meter."))
        assertTrue(screens.texts(), screens.texts().contains("250 points"))

        // The first click on the container moves to the second page.
        screens.click(R.id.container)
        assertTrue(screens.texts(), screens.texts().contains("The more points you collect, the higher your tier and its benefits."))
        assertTrue(screens.texts(), screens.texts().contains("NEXT"))

        screens.click(R.id.container)
        assertTrue(screens.texts(), screens.texts().contains("Reach the milestone to move up to the next tier."))
        assertTrue(screens.texts(), screens.texts().contains("GOT IT"))

        // On the last page the click dismisses the sheet instead of advancing.
        screens.click(R.id.container)
        assertFalse(screens.current() is TierEducationDialogFragment)
    }

    @Test
    fun aMemberWhoReachedTheTierLearnsOnTheLastPageHowToSecureItAndThePictureCloses() {
        screens.navigate(R.id.tierEducationDialogFragment, TierEducationArgs(true).toBundle())
        // Two clicks reach the third and last page.
        screens.click(R.id.container)
        screens.click(R.id.container)
        assertTrue(screens.texts(), screens.texts().contains("Reach the milestone to secure your tier for the next period."))

        // The picture closes the sheet.
        screens.click(R.id.image)
        assertFalse(screens.current() is TierEducationDialogFragment)
    }
}
