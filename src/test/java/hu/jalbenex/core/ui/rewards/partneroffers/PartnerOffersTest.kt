package hu.jalbenex.core.ui.rewards.partneroffers

import android.widget.ImageView
import backend.Backend
import cz.ixnorel.move.AppScreens
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.rewards.RewardsScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Partner offers on the rewards tab: an offer's promo code, as text and as a QR code. */
// A screen tall enough for the whole list.
@Config(qualifiers = "w411dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class PartnerOffersTest {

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
        val screens = RewardsScreens.open(backend)
        screens.tab("Partner offers")
        screens.tap("Two tickets for the price of one")
        screens.await("City Cinema")
        screens.tap("Get my code")
        screens.await("CINEMA2X1-1000")

        screens.tap("Show as QR code")
        val qr = ShadowDialog.getLatestDialog().findViewById<ImageView>(R.id.imageViewFirst)
        assertEquals("CINEMA2X1-1000", qr.contentDescription)
        assertNotNull(qr.drawable)
    }

    @Test
    fun aCodeUsedMeanwhileShowsTheError() {
        val screens = RewardsScreens.open(backend)
        screens.tab("Partner offers")
        screens.tap("15% off winter tyres")
        backend.usePartnerOfferCode("anna.novak@example.com", "po-tyres")

        screens.tap("Get my code")
        screens.await("This code has already been used.")
    }
}
