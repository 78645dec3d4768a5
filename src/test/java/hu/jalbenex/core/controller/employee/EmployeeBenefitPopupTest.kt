package hu.jalbenex.core.controller.employee

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.DialogFragment
import app.dashboard.actions.OpenEmployeeBenefitDialogAction
import backend.Backend
import com.google.android.material.bottomnavigation.BottomNavigationView
import cz.ixnorel.move.AppScreens
import hu.jalbenex.core.R
import hu.jalbenex.core.controller.main.MainActivity
import hu.jalbenex.core.controller.main.MainViewModel
import hu.jalbenex.core.controller.splash.SplashActivity
import hu.jalbenex.core.ui.dashboard.DashboardFragment
import hu.jalbenex.core.ui.pap.PapScreens
import hu.jalbenex.core.ui.pap.pin.PinScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The employee-benefit popup the main screen opens for a customer who has become an employee: its button opens the
 * rewards tab on the employee benefits and closes the popup; it is shown once (the dashboard's debug menu action, behind
 * its password gate, opens it no more on that main screen, and the next start shows none); another employee signing in
 * after the first signed out is shown it; its close button closes it, the main screen staying on home.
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
        // The popup's picture pulses without end (RestartAnimationListener): frames run only when the clock moves on,
        // so the looper idles.
        ShadowChoreographer.setPaused(true)
        val main = signedInStart()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(EmployeeBenefitDialogActivity::class.java.name, intent.component!!.className)
        // Shown once per main screen: the debug menu's action opens it no more.
        val host = main.supportFragmentManager.primaryNavigationFragment!!
        OpenEmployeeBenefitDialogAction(host.childFragmentManager.fragments.filterIsInstance<DashboardFragment>().single()).invoke()
        assertNull(shadowOf(main).nextStartedActivity)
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
        // Shown once for the employee: the next start shows none.
        main.finish()
        assertNull(shadowOf(signedInStart()).nextStartedActivity)
    }

    @Test
    fun thePopupsCloseButtonClosesItAndStaysOnHome() {
        ShadowChoreographer.setPaused(true)
        val main = signedInStart()
        val intent = shadowOf(main).nextStartedActivity
        val popup = AppScreens.start(intent) as EmployeeBenefitDialogActivity
        popup.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single().requireDialog()
            .findViewById<android.view.View>(R.id.close).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))

        assertTrue(popup.isFinishing)
        shadowOf(main).receiveResult(intent, shadowOf(popup).resultCode, shadowOf(popup).resultIntent)
        AppScreens.idle()
        assertEquals(R.id.dashboard, main.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId)
        assertTrue((main.viewModel as MainViewModel).persistentData.employeeBenefitsShown)
    }

    @Test
    fun anEmployeeSignedInAfterAnotherEmployeeSignedOutIsShownThePopup() {
        val lucie = signedInStart()
        assertEquals(EmployeeBenefitDialogActivity::class.java.name, shadowOf(lucie).nextStartedActivity.component!!.className)
        // Lucie signs out in the profile; Petr, an employee too, signs in on this device.
        lucie.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.profile
        PapScreens.waitFor { (lucie.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0) > 0 }
        PinScreens.tap(lucie.findViewById(R.id.recyclerView), "Sign out")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppScreens.idle()
        assertEquals(SplashActivity::class.java.name, shadowOf(lucie).nextStartedActivity.component!!.className)
        backend.setEmployee("petr.dvorak@example.com")

        val petr = signedInStart("petr.dvorak@example.com")
        assertEquals(EmployeeBenefitDialogActivity::class.java.name, shadowOf(petr).nextStartedActivity?.component?.className)
    }

    private fun signedInStart(email: String = "lucie.mala@example.com"): MainActivity {
        AppScreens.signIn(backend, email)
        val splash = AppScreens.start(Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java))
        return AppScreens.start(shadowOf(splash).nextStartedActivity) as MainActivity
    }
}
