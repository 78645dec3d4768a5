/*
 * Robolectric test that opens the check-your-badges screen straight from home's navigation
 * controller. It checks that the badges switch is enabled only while the check box is ticked. A
 * backend is started and stopped around the test.
 */
package hu.jalbenex.core.ui.dashboard.badge

import android.widget.CheckBox
import androidx.appcompat.widget.SwitchCompat
import backend.Backend
import cz.ixnorel.move.AppScreens
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.HomeTab
import hu.jalbenex.core.ui.dashboard.badge.checkyourbadges.CheckYourBadgesFragment
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Check your badges (nothing in the app opens it; its test opens it on the dashboard graph). */
@RunWith(RobolectricTestRunner::class)
class CheckYourBadgesTest {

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
    fun theBadgesSwitchCanBeUsedOnlyWhileTheCheckBoxIsTicked() {
        val home = HomeTab.onSignedInMain(backend)
        home.navController.navigate(R.id.checkYourBadgesFragment)
        // Lets the navigation complete before the screen is awaited.
        AppScreens.idle()
        val screen = home.awaitScreen("Check your badges")
        assertTrue(screen, screen.contains("fragment " + CheckYourBadgesFragment::class.java.name))
        val switch = home.main.findViewById<SwitchCompat>(R.id.check_your_badges_switch)
        // The switch starts disabled, with the box unticked.
        assertFalse(switch.isEnabled)

        // Clicking the label's text ticks the box. Clicking the box itself then unticks it, so
        // both ways of toggling are covered.
        home.click("I want to collect badges")
        assertTrue(switch.isEnabled)
        home.main.findViewById<CheckBox>(R.id.check_your_badges_check_box).performClick()
        assertFalse(switch.isEnabled)
    }
}
