/*
 * Tests the challenges tab: stamp card details, the completed challenges and their full list, a
 * challenge removed while shown, the personalised-offers consent card, and the tilt effect of a
 * special offer. Each test opens the tab through RewardsScreens against a backend started per
 * test. Some tests restart that backend from an edited seed first. Persistence is checked by
 * opening the rewards a second time, which launches the app again against the same backend.
 * personalConsents reads back the consent the backend stored.
 */
package hu.jalbenex.core.ui.rewards.challenges

import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.google.android.material.bottomnavigation.BottomNavigationView
import cz.ixnorel.move.AppScreens
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.pap.pin.PinScreens
import hu.jalbenex.core.ui.rewards.RewardsScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor

/** The challenges tab: running and completed challenges, a stamp card's details, the personalised-offers consent. */
// A screen tall enough for the whole list.
@Config(qualifiers = "w411dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class ChallengesTest {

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
    fun aStampCardShowsItsStampsAndMilestonesAndOpensAMilestonesCoupon() {
        val screens = RewardsScreens.open(backend)
        screens.tab("Challenges")
        screens.tap("Coffee stamp card")
        // The remaining-stamps line also confirms that the details have loaded.
        val texts = screens.await("6 more stamps to complete the card")
        assertTrue("Free croissant" in texts && "Free coffee" in texts)

        screens.tap("Show coupon")
        // Show coupon opens the coupon, which is identified by its title.
        screens.await("Free coffee with a full tank")
    }

    @Test
    fun theLatestCompletedChallengeIsListedAndShowAllListsEveryOne() {
        val screens = RewardsScreens.open(backend)
        screens.tab("Challenges")
        val texts = screens.await("Completed challenges")
        // Only the first completed challenge is on the tab.
        assertTrue("Wash five times" in texts)
        assertFalse("Summer road trip" in texts)

        screens.tap("Show all")
        screens.await("Summer road trip")
        screens.tap("Summer road trip")
        screens.await("Three fuellings of 40 litres in August.")
    }

    @Test
    fun aChallengeEndedMeanwhileShowsTheError() {
        val screens = RewardsScreens.open(backend)
        screens.tab("Challenges")
        screens.await("Coffee stamp card")
        // Removed after the list has shown it, so the tap loads details of a challenge that no
        // longer exists.
        backend.removeChallenge("anna.novak@example.com", "ch-coffee")

        screens.tap("Coffee stamp card")
        screens.await("Something went wrong. Please try again.")
    }

    @Test
    fun thePersonalisedOffersConsentIsGivenOnceTicked() {
        val screens = RewardsScreens.open(backend)
        screens.tab("Challenges")
        screens.tap("Allow personalised offers")
        screens.await("Save")
        // Save stays off until the box is ticked.
        val save = screens.main.findViewById<View>(R.id.submitButton)
        // Save starts disabled.
        assertFalse(save.isEnabled)

        // performClick toggles the box, which enables Save.
        screens.main.findViewById<CheckBox>(R.id.consentCheckBox).performClick()
        assertTrue(save.isEnabled)
        screens.tap("Save")
        val texts = screens.await("Coffee stamp card")
        // Exactly one given consent of this type, so a repeated save would fail here.
        assertEquals(1, personalConsents())
        assertFalse("Allow personalised offers" in texts)
        // Still given when the app starts again (the splash keeps the customer anew).
        val again = RewardsScreens.open(backend)
        again.tab("Challenges")
        assertFalse("Allow personalised offers" in again.await("Coffee stamp card"))
    }

    @Test
    fun aClosedConsentCardStaysClosed() {
        val screens = RewardsScreens.open(backend)
        screens.tab("Challenges")
        screens.await("Allow personalised offers")
        // The close control is found by its content description, not by text.
        screens.tapDescription("closeButton")
        assertFalse("Allow personalised offers" in screens.texts())
        // Still closed when the rewards are opened again.
        val again = RewardsScreens.open(backend)
        again.tab("Challenges")
        assertFalse("Allow personalised offers" in again.await("Coffee stamp card"))
    }

    @Test
    fun aConsentCardClosedByOneCustomerShowsForTheNextAfterASignOut() {
        // Tomas has Anna's challenges and has not given the consent either.
        backend.stop()
        // deepCopy gives the second member its own copy of the first member's entry, so the two
        // don't share one JSON object.
        backend = AppScreens.startBackend(Backend.seed().apply {
            getAsJsonObject("loyaltyMembers").add("c-1004", getAsJsonObject("loyaltyMembers")["c-1001"].deepCopy())
        })
        val anna = RewardsScreens.open(backend)
        anna.tab("Challenges")
        anna.await("Allow personalised offers")
        anna.tapDescription("closeButton")
        anna.main.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.profile
        // The profile list fills in asynchronously, so the test waits for rows before tapping
        // "Sign out". The latest dialog's positive button confirms it.
        PinScreens.waitFor { (anna.main.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0) > 0 }
        PinScreens.tap(anna.main.findViewById(R.id.recyclerView), "Sign out")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppScreens.idle()

        // Same backend, different member; the card must show again for this member.
        val tomas = RewardsScreens.open(backend, "tomas.horak@example.com")
        tomas.tab("Challenges")
        assertTrue("Allow personalised offers" in tomas.await("Coffee stamp card"))
    }

    @Test
    fun aSpecialOfferLeansAsTheDeviceIsTilted() {
        backend.stop()
        // Only the first campaign of the first member is marked as a special offer.
        backend = AppScreens.startBackend(Backend.seed().apply {
            getAsJsonObject("loyaltyMembers").getAsJsonObject("c-1001").getAsJsonObject("campaigns")
                .getAsJsonArray("campaigns")[0].asJsonObject.addProperty("specialOffer", true)
        })
        val screens = RewardsScreens.open(backend)
        val sensors = shadowOf(screens.main.getSystemService(SensorManager::class.java))
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        // The accelerometer is added before the Challenges tab opens, and
        // sendSensorEventToListeners reaches only listeners that are registered by then.
        sensors.addSensor(accelerometer)
        screens.tab("Challenges")
        screens.await("Coffee stamp card")

        // The event carries x = -g with y and z at 0.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(-SensorManager.GRAVITY_EARTH, 0f, 0f)).build())
        var row: View = screens.main.window.decorView.shownView("Coffee stamp card")
        // Climbs to the RecyclerView's direct child, the row, whose horizontal shift is what gets
        // checked.
        while (row.parent !is RecyclerView) row = row.parent as View
        assertTrue(row.translationX > 0f)

        // Its details say that the special offer is had in store.
        screens.tap("Coffee stamp card")
        screens.await("In store")
    }

    private fun View.shownView(text: String): View =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first { it.isShown }

    private fun personalConsents(): Int =
        backend.customer("anna.novak@example.com").getAsJsonArray("consents")
            .count { it.asJsonObject["type"].asString == "PERSONAL_OFFERS_CONSENT" && it.asJsonObject["value"].asBoolean }
}
