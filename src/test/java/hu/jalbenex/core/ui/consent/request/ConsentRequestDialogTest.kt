/*
 * Opens the single-consent dialog from the sign-up flow's promotions screen and checks that
 * accepting it stores the consent on the backend. The test signs in, starts onboarding, navigates
 * to promotions and then to the dialog with its generated Directions, reads the dialog's message,
 * accepts and polls until navigation returns to promotions.
 */
package hu.jalbenex.core.ui.consent.request

import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import backend.Backend
import cz.ixnorel.move.AppScreens
import hu.jalbenex.core.R
import hu.jalbenex.core.controller.onboarding.OnboardingActivity
import hu.jalbenex.core.data.network.model.customer.ConsentType
import hu.jalbenex.core.ui.consent.PromotionsFragmentDirections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The single-consent dialog, opened from the sign-up's consents with their Directions (nothing in the app calls
 * them, see the README's "Screens without a route"): accepting gives the consent on the backend and closes it.
 */
@RunWith(RobolectricTestRunner::class)
class ConsentRequestDialogTest {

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
    fun acceptingGivesTheAskedConsent() {
        AppScreens.signIn(backend, "anna.novak@example.com")
        // The onboarding activity is started directly with an explicit intent, not through the
        // app's normal launch.
        val activity = AppScreens.start(Intent(RuntimeEnvironment.getApplication(), OnboardingActivity::class.java))
        // The first fragment of the activity is taken as its navigation host.
        val host = (activity as FragmentActivity).supportFragmentManager.fragments[0] as NavHostFragment
        // Promotions is navigated to first, so that closing the dialog returns to it, which the
        // loop below waits for.
        host.navController.navigate(R.id.promotionsFragment)
        AppScreens.idle()
        host.navController.navigate(PromotionsFragmentDirections.navigateToConsentRequestDialog(
            ConsentRequestDialogScreenConfig(ConsentType.PERSONAL_OFFERS_CONSENT)))
        AppScreens.idle()
        // single() fails unless exactly one consent dialog fragment is attached; requireDialog()
        // gives its window's dialog for the view lookups.
        val dialog = host.childFragmentManager.fragments.filterIsInstance<ConsentRequestDialogFragment>().single()
            .requireDialog()
        assertEquals("Send me offers tailored to what I buy", dialog.findViewById<TextView>(R.id.messageText).text.toString())

        dialog.findViewById<android.view.View>(R.id.acceptButton).performClick()
        // Accepting ends asynchronously: polls up to 500 times with 10 ms sleeps, about 5 s,
        // running the main looper each time, until promotions is current again.
        for (i in 0 until 500) {
            if (host.navController.currentDestination?.id == R.id.promotionsFragment) break
            AppScreens.idle()
            Thread.sleep(10)
        }
        assertEquals(R.id.promotionsFragment, host.navController.currentDestination?.id)
        // The customer's consents on the backend must hold a PERSONAL_OFFERS_CONSENT entry whose
        // value is true.
        assertTrue(backend.customer("anna.novak@example.com").getAsJsonArray("consents")
            .any { it.asJsonObject["type"].asString == "PERSONAL_OFFERS_CONSENT" && it.asJsonObject["value"].asBoolean })
    }
}
