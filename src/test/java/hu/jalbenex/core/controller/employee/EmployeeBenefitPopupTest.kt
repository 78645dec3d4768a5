package hu.jalbenex.core.controller.employee

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.dashboard.actions.OpenEmployeeBenefitDialogAction
import backend.Backend
import com.google.android.material.bottomnavigation.BottomNavigationView
import cz.ixnorel.move.AppScreens
import hu.jalbenex.core.R
import hu.jalbenex.core.controller.main.MainActivity
import hu.jalbenex.core.controller.main.MainViewModel
import hu.jalbenex.core.ui.HomeTab
import hu.jalbenex.core.ui.dashboard.DashboardFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * The employee-benefit popup, started as the dashboard's debug menu starts it (its password gate stays closed: the
 * test calls the menu's action): its button opens the rewards tab on the employee benefits and closes the popup.
 */
@RunWith(RobolectricTestRunner::class)
class EmployeeBenefitPopupTest {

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
    fun thePopupsButtonClosesItAndOpensTheEmployeeBenefitsOnce() {
        val home = HomeTab.onSignedInMain(backend)
        val main = home.main as MainActivity
        val dashboard = home.host.childFragmentManager.fragments.first { it is DashboardFragment } as DashboardFragment

        // The popup's picture pulses without end (RestartAnimationListener): frames run only when the clock moves on,
        // so the looper idles.
        ShadowChoreographer.setPaused(true)
        OpenEmployeeBenefitDialogAction(dashboard).invoke()
        val intent = shadowOf(main).nextStartedActivity
        val popup = AppScreens.start(intent)
        val dialog = (popup as EmployeeBenefitDialogActivity).supportFragmentManager.fragments
            .filterIsInstance<DialogFragment>().single().requireDialog()
        assertEquals("500 points on your birthday",
            dialog.findViewById<android.view.View>(R.id.benefitRow2).findViewById<TextView>(R.id.titleTextView).text.toString())
        dialog.findViewById<android.view.View>(R.id.button).performClick()
        // The dialog's dismiss message waits behind the window's traversal barrier until the next frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))

        assertTrue(popup.isFinishing)
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(popup).resultCode)
        shadowOf(main).receiveResult(intent, shadowOf(popup).resultCode, shadowOf(popup).resultIntent)
        AppScreens.idle()
        assertEquals(R.id.rewards, main.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId)
        assertTrue((main.viewModel as MainViewModel).persistentData.employeeBenefitsShown)
        // Shown once per main screen.
        OpenEmployeeBenefitDialogAction(dashboard).invoke()
        assertNull(shadowOf(main).nextStartedActivity)
    }
}
