package hu.jalbenex.core.ui.consent

import android.widget.CheckBox
import backend.Backend
import cz.ixnorel.move.AppScreens
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.customer.SurveyStatus
import hu.jalbenex.core.domain.model.SurveyDetails
import hu.jalbenex.core.ui.pap.pin.PinScreens
import hu.jalbenex.core.ui.profile.ProfileFragmentDirections
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The survey consent, opened on the profile tab with the profile's survey-consent action (nothing in the app takes
 * it, see the README's "Screens without a route"): accepting needs the box ticked, then the survey's two ways show.
 */
@RunWith(RobolectricTestRunner::class)
class SurveyConsentTest {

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
    fun acceptingTheTickedConsentOpensTheSurvey() {
        val screens = PinScreens.onSignedInMain(backend)
        val survey = SurveyDetails(SurveyStatus.NOT_STARTED, "https://example.com/preferences-survey", emptyList())
        screens.navController.navigate(ProfileFragmentDirections.ActionProfileToSurveyConsent(survey))
        AppScreens.idle()
        val main = screens.main
        assertTrue(AppScreens.describe(main), AppScreens.describe(main).contains("I agree that my survey answers are processed"))
        assertFalse(main.findViewById<android.view.View>(R.id.acceptButton).isEnabled)

        main.findViewById<CheckBox>(R.id.consentCheckBox).performClick()
        main.findViewById<android.view.View>(R.id.acceptButton).performClick()
        AppScreens.idle()
        assertTrue(AppScreens.describe(main), AppScreens.describe(main).contains("Fill in the full survey on the web"))
    }
}
