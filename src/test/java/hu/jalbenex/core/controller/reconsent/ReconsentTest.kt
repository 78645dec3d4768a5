/*
 * Walks a customer who has not accepted the updated terms through the acceptance screen. The
 * backend starts and the customer signs in before each test, so the launch lands on
 * ReconsentActivity. With only one box ticked, the confirm button stays disabled. With both
 * ticked, confirming finishes the screen and starts the main screen, and the backend's record then
 * shows the terms accepted.
 */
package hu.jalbenex.core.controller.reconsent

import android.widget.CheckBox
import backend.Backend
import cz.ixnorel.move.AppScreens
import hu.jalbenex.core.R
import hu.jalbenex.core.controller.main.MainActivity
import hu.jalbenex.core.ui.pap.pin.PinScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows

/** Re-accepting the updated terms: the splash opens the screen for a customer who has not accepted them yet. */
@RunWith(RobolectricTestRunner::class)
class ReconsentTest {

    private lateinit var backend: Backend

    @Before
    fun start() {
        backend = AppScreens.startBackend()
        AppScreens.signIn(backend, EMAIL)
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    @Test
    fun bothBoxesTickedTheAcceptanceIsKeptAndTheMainScreenOpens() {
        val activity = AppScreens.launch()
        assertTrue(AppScreens.describe(activity), activity is ReconsentActivity)
        val confirm = activity.findViewById<android.view.View>(R.id.confirmButton)
        activity.findViewById<CheckBox>(R.id.consentCheckBox).isChecked = true
        assertFalse(confirm.isEnabled)
        activity.findViewById<CheckBox>(R.id.privacyCheckBox).isChecked = true
        confirm.performClick()

        // The finish follows the confirm click asynchronously, so the test polls for it before
        // asserting.
        PinScreens.waitFor { activity.isFinishing }
        assertTrue(AppScreens.describe(activity), activity.isFinishing)
        assertEquals(MainActivity::class.java.name, Shadows.shadowOf(activity).nextStartedActivity.component!!.className)
        // The backend's own record must hold termsAccepted as true, which shows the acceptance was
        // sent and not only shown on screen.
        assertTrue(backend.customer(EMAIL).get("termsAccepted").asBoolean)
    }

    private companion object {
        const val EMAIL = "marie.cerna@example.com"
    }
}
