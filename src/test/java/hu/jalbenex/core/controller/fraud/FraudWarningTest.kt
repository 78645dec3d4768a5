package hu.jalbenex.core.controller.fraud

import android.content.Intent
import app.dashboard.actions.SetFraudLevelRedAction
import app.dashboard.actions.SetFraudLevelYellowAction
import backend.Backend
import cz.ixnorel.move.AppScreens
import hu.jalbenex.core.R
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
 * The fraud warning for the customer's fraud status, set through the dashboard's debug options
 * (behind the debug menu's password gate; nothing in the app starts the warning, so it is opened directly).
 */
@RunWith(RobolectricTestRunner::class)
class FraudWarningTest {

    private lateinit var backend: Backend
    private lateinit var dashboard: DashboardFragment

    @Before
    fun openHome() {
        backend = AppScreens.startBackend()
        val home = HomeTab.onSignedInMain(backend)
        dashboard = home.host.childFragmentManager.fragments.first { it is DashboardFragment } as DashboardFragment
        PinScreens.waitFor { dashboard.dataSource.customer != null }
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    @Test
    fun aYellowStatusLetsTheCustomerGoOnOnceItsTimeGateHasPassed() {
        SetFraudLevelYellowAction(dashboard, 0).invoke()
        val warning = AppScreens.start(Intent(RuntimeEnvironment.getApplication(), FraudWarningActivity::class.java))
        val button = warning.findViewById<android.view.View>(R.id.fraudButton)
        assertTrue(AppScreens.describe(warning), AppScreens.describe(warning).contains("You can go on in 10 seconds."))
        assertFalse(button.isEnabled)

        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
        assertTrue(button.isEnabled)
        button.performClick()
        assertTrue(warning.isFinishing)
    }

    @Test
    fun aRedStatusBlocksAndItsButtonClosesTheApp() {
        SetFraudLevelRedAction(dashboard).invoke()
        val warning = AppScreens.start(Intent(RuntimeEnvironment.getApplication(), FraudWarningActivity::class.java))
        assertTrue(AppScreens.describe(warning), AppScreens.describe(warning).contains("Your account is blocked"))

        warning.findViewById<android.view.View>(R.id.fraudButton).performClick()
        assertTrue(warning.isFinishing)
        assertEquals(104, Shadows.shadowOf(warning).resultCode)
    }
}
