/*
 * Robolectric tests of the partner offers on the rewards tab, each run against a fresh backend
 * that is started before the test and stopped after it. The first two tests restart the backend on
 * a seed whose first customer carries the partner offers consent, and only then open the rewards
 * screens. They check the promo code as text and in the QR dialog, and the error shown when the
 * code was used in the meantime. The third test keeps the default seed, which has no consent, and
 * expects the consent prompt in place of the offer list.
 */
package hu.jalbenex.core.ui.rewards.partneroffers

import android.widget.ImageView
import backend.Backend
import com.google.gson.JsonObject
import cz.ixnorel.move.AppScreens
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.rewards.RewardsScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Partner offers on the rewards tab: an offer's promo code, as text and as a QR code; without the consent, none. */
// A screen tall enough for the whole list.
@Config(qualifiers = "w411dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class PartnerOffersTest {

    /**
     * givePartnerOffersConsent reassigns this field, so stopBackend stops whichever backend is
     * current.
     */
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
    fun anOffersPromoCodeShowsAsTextAndQrCode() {
        givePartnerOffersConsent()
        val screens = RewardsScreens.open(backend)
        screens.tab("Partner offers")
        screens.tap("Two tickets for the price of one")
        screens.await("City Cinema")
        screens.tap("Get my code")
        // The QR button is tapped only after the code's text shows on screen.
        screens.await("CINEMA2X1-1000")

        screens.tap("Show as QR code")
        // The QR dialog is the latest dialog shown. Its image view must carry the code as its
        // content description and have a drawable set.
        val qr = ShadowDialog.getLatestDialog().findViewById<ImageView>(R.id.imageViewFirst)
        assertEquals("CINEMA2X1-1000", qr.contentDescription)
        assertNotNull(qr.drawable)
    }

    @Test
    fun aCodeUsedMeanwhileShowsTheError() {
        givePartnerOffersConsent()
        val screens = RewardsScreens.open(backend)
        screens.tab("Partner offers")
        screens.tap("15% off winter tyres")
        // The code is used on the backend after the offer's detail opens but before the code is
        // asked for, so the app's request meets a code that is already used.
        backend.usePartnerOfferCode("anna.novak@example.com", "po-tyres")

        screens.tap("Get my code")
        screens.await("This code has already been used.")
    }

    @Test
    fun withoutTheConsentTheTabAsksForItInPlaceOfTheOffers() {
        val screens = RewardsScreens.open(backend)
        screens.tab("Partner offers")

        val texts = screens.await("Allow personalised offers to see the offers of our partners.")
        // The prompt alone does not pass the test: no offer title may be among the visible texts
        // either.
        assertFalse(texts.toString(), "Two tickets for the price of one" in texts)
    }

    /** Anna as having given the partner offers consent (the seed's Anna has not). */
    private fun givePartnerOffersConsent() {
        // The running backend is stopped before a second one starts on the changed seed.
        backend.stop()
        val seed = Backend.seed()
        // Appends a true PARTNER_OFFERS_CONSENT entry to the consents array of the seed's first
        // customer.
        seed.getAsJsonArray("customers")[0].asJsonObject.getAsJsonArray("consents").add(
            JsonObject().apply { addProperty("type", "PARTNER_OFFERS_CONSENT"); addProperty("value", true) })
        backend = AppScreens.startBackend(seed)
    }
}
