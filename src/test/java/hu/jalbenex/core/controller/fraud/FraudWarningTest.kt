package hu.jalbenex.core.controller.fraud

import android.content.Intent
import app.dashboard.actions.SetFraudLevelYellowAction
import backend.Backend
import cz.ixnorel.move.AppScreens
import hu.jalbenex.core.R
import hu.jalbenex.core.controller.main.MainActivity
import hu.jalbenex.core.controller.splash.SplashActivity
import hu.jalbenex.core.ui.HomeTab
import hu.jalbenex.core.ui.dashboard.DashboardFragment
import hu.jalbenex.core.ui.pap.pin.PinScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The fraud warning the main screen opens for the customer's fraud status: the backend's at the start, or one set
 * through the dashboard's debug options (behind the debug menu's password gate: the test calls the option's action).
 */
@RunWith(RobolectricTestRunner::class)
class FraudWarningTest {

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
    fun aYellowStatusLetsTheCustomerGoOnOnceItsTimeGateHasPassed() {
        val home = HomeTab.onSignedInMain(backend)
        val dashboard = home.host.childFragmentManager.fragments.first { it is DashboardFragment } as DashboardFragment
        PinScreens.waitFor { dashboard.dataSource.customer != null }
        SetFraudLevelYellowAction(dashboard, 0).invoke()
        val warning = AppScreens.start(Shadows.shadowOf(home.main).nextStartedActivity)
        val button = warning.findViewById<android.view.View>(R.id.fraudButton)
        assertTrue(AppScreens.describe(warning), AppScreens.describe(warning).contains("You can go on in 10 seconds."))
        assertFalse(button.isEnabled)

        // Back does not go on before the time gate has passed either.
        warning.onBackPressed()
        assertFalse(warning.isFinishing)
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
        assertTrue(button.isEnabled)
        button.performClick()
        assertTrue(warning.isFinishing)
    }

    @Test
    fun aRedStatusFromTheBackendBlocksAtTheStartAndClosesTheApp() {
        redWarningLeft { it.findViewById<android.view.View>(R.id.fraudButton).performClick() }
    }

    @Test
    fun backFromARedStatusWarningClosesTheAppToo() {
        redWarningLeft { it.onBackPressed() }
    }

    /** Karel (red) starts the app; the warning opened over the main screen is left by [leave]: the main screen closes. */
    private fun redWarningLeft(leave: (android.app.Activity) -> Unit) {
        AppScreens.signIn(backend, "karel.benes@example.com")
        val splash = AppScreens.start(Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java))
        val main = AppScreens.start(Shadows.shadowOf(splash).nextStartedActivity) as MainActivity
        val intent = Shadows.shadowOf(main).nextStartedActivity
        val warning = AppScreens.start(intent)
        assertTrue(AppScreens.describe(warning), AppScreens.describe(warning).contains("Your account is blocked"))

        leave(warning)
        assertTrue(warning.isFinishing)
        Shadows.shadowOf(main).receiveResult(intent, Shadows.shadowOf(warning).resultCode, null)
        assertEquals(104, Shadows.shadowOf(warning).resultCode)
        assertTrue(main.isFinishing)
    }
}
