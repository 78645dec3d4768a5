/*
 * Exercises the dashboard's debug menu under Robolectric, against a backend that each test starts
 * and stops. openHome starts the backend, signs in to the main screen and finds the
 * DashboardFragment among the host's child fragments. It then waits until the data source holds a
 * loyalty response, so that data a test writes afterwards isn't overwritten by that first load.
 * Each test invokes one action object directly and drives the resulting dialog through the
 * helpers: pick clicks a list entry by label, save types into a popup's field and confirms, texts
 * flattens a dialog's text, and find searches a view tree by class.
 */
package app.dashboard.actions

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.di.factory.TokenRefreshManager
import backend.Backend
import com.google.android.material.bottomnavigation.BottomNavigationView
import cz.ixnorel.move.AppScreens
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.customer.FraudLevel
import hu.jalbenex.core.data.network.model.loyalty.BenefitResponse
import hu.jalbenex.core.data.network.model.loyalty.BenefitTag
import hu.jalbenex.core.data.network.model.loyalty.CouponStatus
import hu.jalbenex.core.data.network.model.loyalty.LoyaltyMemberResponse
import hu.jalbenex.core.data.network.model.loyalty.TierResponse
import hu.jalbenex.core.ui.HomeTab
import hu.jalbenex.core.ui.common.CoreButton
import hu.jalbenex.core.ui.dashboard.DashboardFragment
import hu.jalbenex.core.ui.pap.pin.PinScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.content.Intent
import hu.jalbenex.core.controller.main.MainActivity
import hu.jalbenex.core.controller.splash.SplashActivity
import hu.jalbenex.core.data.network.model.customer.Feature
import hu.jalbenex.core.ui.pap.onboarding.PapOnboardingFragment
import hu.jalbenex.core.ui.showcase.ShowcaseFragment

/** The dashboard's debug menu: its password gate, and its options behind the gate (each menu or option opened by its action). */
@RunWith(RobolectricTestRunner::class)
class DebugMenuTest {

    /**
     * All three are set afresh in openHome, and the backend is stopped in stopBackend, so no test
     * sees another test's backend.
     */
    private lateinit var backend: Backend
    private lateinit var dashboard: DashboardFragment
    private lateinit var home: HomeTab

    @Before
    fun openHome() {
        backend = AppScreens.startBackend()
        home = HomeTab.onSignedInMain(backend)
        // first throws NoSuchElementException when no DashboardFragment is among the host's
        // children, which fails the setup instead of each test separately.
        dashboard = home.host.childFragmentManager.fragments.first { it is DashboardFragment } as DashboardFragment
        // The first load ends by keeping the member's loyalty data (a test's own data must come after it).
        PinScreens.waitFor { dashboard.dataSource.response != null }
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    @Test
    fun everyFifteenthTapOnTheHomeScreenAsksForThePasswordWhichNoInputPasses() {
        val screen = dashboard.requireView()
        repeat(14) { screen.performClick() }
        AppScreens.idle()
        // The elvis default covers the case where no dialog has been shown yet and getLatestDialog
        // returns null. Fourteen taps pass if there is no dialog, if it isn't showing, or if it
        // lacks the prompt text.
        assertFalse(ShadowDialog.getLatestDialog()?.let { it.isShowing && texts(it).contains("Password?") } ?: false)

        // The fifteenth tap is the one that must open the password prompt.
        screen.performClick()
        AppScreens.idle()
        val prompt = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(prompt.isShowing)
        assertTrue(texts(prompt).contains("Password?"))
        // The confirm button has no label, so it doesn't show: only cancel leaves the prompt.
        assertEquals(View.GONE, prompt.getButton(DialogInterface.BUTTON_POSITIVE).visibility)
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        AppScreens.idle()
        assertFalse(prompt.isShowing)
    }

    @Test
    fun theFraudOptionsSetTheCustomersFraudStatusWithItsTimeGateAndClearIt() {
        // The menu is opened anew before each pick, so every pick reads a freshly shown menu
        // rather than the one used before.
        FraudDebugLookup(dashboard, 0).invoke()
        pick("Set RED fraud status with 10 s timegate")
        assertEquals(FraudLevel.Red, dashboard.dataSource.customer!!.fraudLevel)
        // The stored time gate must be 10, matching the seconds in the option's label.
        assertEquals(10, dashboard.dataSource.customer!!.fraudTimeGate)

        FraudDebugLookup(dashboard, 0).invoke()
        pick("Set Yellow fraud status with 10 s timegate")
        assertEquals(FraudLevel.Yellow, dashboard.dataSource.customer!!.fraudLevel)

        FraudDebugLookup(dashboard, 0).invoke()
        pick("Clear fraud status")
        // Clearing sets both the level and the time gate to null, rather than to some default
        // level.
        assertNull(dashboard.dataSource.customer!!.fraudLevel)
        assertNull(dashboard.dataSource.customer!!.fraudTimeGate)
    }

    @Test
    fun theTestClientIdPopupKeepsTheTextAsTypedAndABlankOneClearsIt() {
        TestClientIdDialogAction(dashboard, 0).invoke()
        // The leading and trailing spaces must survive saving, so no trimming may happen on the
        // way to the stored value.
        save(" tc-42 ")
        assertEquals(" tc-42 ", dashboard.dataSource.testClientId)

        TestClientIdDialogAction(dashboard, 0).invoke()
        AppScreens.idle()
        val popup = ShadowDialog.getLatestDialog() as AlertDialog
        // Reopening the popup fills its field with the stored value, spaces included.
        assertEquals(" tc-42 ", find(popup.window!!.decorView, EditText::class.java)!!.text.toString())
        // A value made only of spaces clears the stored id to null, rather than storing the
        // spaces.
        save("   ")
        assertNull(dashboard.dataSource.testClientId)
    }

    @Test
    fun theCustomerOptionsResetTheFlagsAndSetTheTier() {
        val data = dashboard.dataSource
        data.lastKnownEmployeeStatus = true
        data.customerDataSnapshot = "snapshot"
        data.personalizedConsentInfoClosedAt = 1000L
        // The tier starts at level 1 with 150 points. The expected response after setting the tier
        // keeps the 150, which checks that the option changes only the level.
        data.response = LoyaltyMemberResponse(TierResponse("Tier_Level_1", 150), emptyList())

        DashboardViewLookup(dashboard, 0).invoke()
        pick("Set last customer known status: not employee")
        assertEquals(false, data.lastKnownEmployeeStatus)
        // Setting the status to not employee also drops the customer data snapshot.
        assertNull(data.customerDataSnapshot)

        DashboardViewLookup(dashboard, 0).invoke()
        pick("Delete Consent Card Closed Flag")
        // The consent card flag is reset to 0, not to null.
        assertEquals(0L, data.personalizedConsentInfoClosedAt)

        DashboardViewLookup(dashboard, 0).invoke()
        // "Set tier..." opens a second menu. pick idles first, so it finds that submenu as the
        // latest dialog.
        pick("Set tier...")
        pick("Set tier - Level 3")
        assertEquals(TierResponse("Tier_Level_3", 150), data.response!!.tier)
    }

    @Test
    fun theTokenRefreshOptionBuysANewTokenPair() {
        // Reflection reaches the private field. The null receiver in set only works because the
        // field is static; on an instance field it would throw. The field is cleared before the
        // action, so the result doesn't rest on a refresh time left earlier in the same process.
        TokenRefreshManager::class.java.getDeclaredField("lastRefreshTimeMillis").apply { isAccessible = true }.set(null, null)
        val before = dashboard.dataSource.tokenId()
        // The count is read before the action so the check below can demand exactly one more
        // refresh.
        val refreshes = backend.refreshCount()

        ReloadDashboardData(dashboard).invoke()
        // waitFor polls until both conditions hold: the backend has counted a new refresh and the
        // stored token id has changed.
        PinScreens.waitFor { backend.refreshCount() > refreshes && dashboard.dataSource.tokenId() != before }

        assertEquals(refreshes + 1, backend.refreshCount())
        assertTrue(dashboard.dataSource.tokenId() != before)
    }

    @Test
    fun thePersonalisedCouponModalShowsTheMembersPersonalCouponsAndOpensTheCoupons() {
        // One coupon has no tag and one is tagged PERSONALIZED. The modal must list only the
        // tagged one, which the three assertions check by title.
        dashboard.dataSource.response = LoyaltyMemberResponse(
            TierResponse("Tier_Level_1"),
            listOf(coupon("c-1", "Free coffee", null), coupon("c-2", "Car wash for you", BenefitTag.PERSONALIZED)),
        )

        ShowPersonalOffersAction(dashboard).invoke()
        AppScreens.idle()
        val modal = ShadowDialog.getLatestDialog()
        val screen = texts(modal)
        // The dialog's full text is passed as the failure message, so a failing check shows what
        // the modal did contain.
        assertTrue(screen, screen.contains("Offers picked for you"))
        assertTrue(screen, screen.contains("Car wash for you"))
        assertFalse(screen, screen.contains("Free coffee"))

        // find returns the first CoreButton in a depth-first walk of the dialog's views.
        find(modal.window!!.decorView, CoreButton::class.java)!!.performClick()
        AppScreens.idle()
        // Opening the coupons is observed as the bottom navigation selecting the rewards item,
        // which waitFor polls for.
        PinScreens.waitFor { home.main.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId == R.id.rewards }
        assertFalse(modal.isShowing)
    }

    @Test
    fun withoutPersonalisedCouponsTheModalOptionSaysSo() {
        dashboard.dataSource.response = LoyaltyMemberResponse(TierResponse("Tier_Level_1"), listOf(coupon("c-1", "Free coffee", null)))

        ShowPersonalOffersAction(dashboard).invoke()
        AppScreens.idle()

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(texts(dialog).contains("No personalized coupons found for the user"))
    }

    @Test
    fun theToggleOptionsShowTextsByTheirCopyKeysAfterARestartAndFlipTheShortcutAndConsoleFlags() {
        val app = shadowOf(home.main.application)
        // Drains every activity start recorded so far. nextStartedActivity consumes entries, so
        // the read below gets the restart caused by the toggle, not a start left over from signing
        // in.
        while (app.nextStartedActivity != null) Unit
        PinChangeOrDebugAction(dashboard, 0).invoke()
        pick("Toggle copy key display")
        // With copy key display on, a translation lookup returns its own key. After the second
        // toggle, the same lookup returns null.
        assertEquals("tier_education_next_button", dashboard.viewModel.languageManager.getTranslation("tier_education_next_button"))
        val restart = app.nextStartedActivity
        // Toggling restarts the app at the splash screen. The flags must be exactly CLEAR_TOP and
        // NEW_TASK, with no other flag set.
        assertEquals(SplashActivity::class.java.name, restart.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK, restart.flags)

        PinChangeOrDebugAction(dashboard, 0).invoke()
        pick("Toggle copy key display")
        assertNull(dashboard.viewModel.languageManager.getTranslation("tier_education_next_button"))

        PinChangeOrDebugAction(dashboard, 0).invoke()
        pick("Toggle dark mode selector shortcut")
        // The last two toggles are checked only for switching their flag on from the starting
        // state.
        assertTrue(dashboard.dataSource.darkModeSelectorShortcut)
        PinChangeOrDebugAction(dashboard, 0).invoke()
        pick("Toggle console button")
        assertTrue((home.main as MainActivity).consoleButtonShown)
    }

    @Test
    fun theShowcaseOpensTheComponentShowcase() {
        ViewLookupOrDialog(dashboard, 0).invoke()
        AppScreens.idle()
        // The cast fails the test unless navigation has made the showcase the primary fragment.
        val showcase = home.host.childFragmentManager.primaryNavigationFragment as ShowcaseFragment
        assertFalse(showcase.requireView().findViewById<View>(R.id.disabledButton).isEnabled)
        assertTrue(showcase.requireView().findViewById<View>(R.id.primaryButton).isEnabled)
    }

    @Test
    fun theShowScreensOptionsOpenThePapOnboardingAndListTheEnabledFeatures() {
        // copy keeps the rest of the customer and swaps in exactly two features. The dialog must
        // list them in this order, one per line.
        dashboard.dataSource.customer = dashboard.dataSource.customer!!.copy(enabledFeatures = listOf(Feature.BCM, Feature.SUBSCRIPTIONS))
        FeatureDialogOrSplitLambda(dashboard, 0).invoke()
        AppScreens.idle()
        val features = ShadowDialog.getLatestDialog()
        // texts ends each TextView with a newline, so this matches whether both features sit in
        // one view's text or in two adjacent views.
        assertTrue(texts(features), texts(features).contains("BCM\nSUBSCRIPTIONS"))
        features.dismiss()

        DashboardSetupFlowAction(dashboard, 0).invoke()
        AppScreens.idle()
        assertTrue(home.host.childFragmentManager.primaryNavigationFragment is PapOnboardingFragment)
    }

    /**
     * Builds a coupon with status Assigned and the given id and title. listOfNotNull turns a null
     * tag into an empty tag list.
     */
    private fun coupon(id: String, title: String, tag: BenefitTag?) =
        BenefitResponse(id, null, title, null, null, CouponStatus.Assigned, null, listOfNotNull(tag))

    /** Picks the menu item with this label in the menu on screen. */
    private fun pick(label: String) {
        AppScreens.idle()
        val menu = ShadowDialog.getLatestDialog() as AlertDialog
        val list: ListView = menu.listView
        // Items are compared by their toString. first throws NoSuchElementException when no entry
        // equals the label, so the test fails before any click is made.
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == label }
        // performItemClick takes a row view, so one is built from the adapter for that position.
        list.performItemClick(list.adapter.getView(position, null, list), position, list.adapter.getItemId(position))
        AppScreens.idle()
    }

    /**
     * Types into the first EditText of the latest popup and presses its positive button. It idles
     * before, so the popup exists, and after, so its save has run.
     */
    private fun save(text: String) {
        AppScreens.idle()
        val popup = ShadowDialog.getLatestDialog() as AlertDialog
        find(popup.window!!.decorView, EditText::class.java)!!.setText(text)
        popup.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppScreens.idle()
    }

    /**
     * Walks the dialog's window depth-first, appending each TextView's text with a trailing
     * newline. Buttons are included, since Button extends TextView.
     */
    private fun texts(dialog: Dialog): String {
        val out = StringBuilder()
        fun walk(view: View) {
            if (view is TextView) out.append(view.text).append('\n')
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(dialog.window!!.decorView)
        return out.toString()
    }

    /**
     * Searches depth-first, children in order, and returns the first view of the given class, the
     * start view included, or null when there is none.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }
}
