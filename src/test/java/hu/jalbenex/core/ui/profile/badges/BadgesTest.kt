/*
 * Robolectric UI tests of the badge list reached from the profile screen, and of the detail dialog
 * that a tapped badge opens. Each test runs against its own Backend, started before it and stopped
 * after it. openBadges signs in, navigates with the profile-to-badges action and waits for a known
 * badge title to appear. detail then takes the BadgeDetailDialogFragment from the child fragments
 * of the visible NavHostFragment. Tests click a badge row, call AppScreens.idle and read the
 * dialog's views; the dark-theme test swaps in a reseeded backend before any screen opens.
 */
package hu.jalbenex.core.ui.profile.badges

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import backend.Backend
import cz.ixnorel.move.AppScreens
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.pap.pin.PinScreens
import hu.jalbenex.core.ui.profile.ProfileFragmentDirections
import hu.jalbenex.core.ui.profile.badges.details.BadgeDetailDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The member's badges, opened on the profile tab with the profile's badges action (nothing in the app takes it,
 * see the README's "Screens without a route").
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class BadgesTest {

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
    fun aBadgeOfTheListOpensItsDetailWithTheProgressTowardsIt() {
        val screens = openBadges()
        val list = AppScreens.describe(screens.main)
        // The assertion message is the whole screen description, so a failure shows what was
        // listed instead of the expected group titles.
        assertTrue(list, list.contains("Fuelling") && list.contains("Early bird") && list.contains("Driving"))

        (PinScreens.find(screens.main.window.decorView, "Road tripper")!!.parent as View).performClick()
        // The click goes to the parent of the found title, the row around the text. The idle lets
        // the dialog's navigation finish before detail looks for the fragment.
        AppScreens.idle()
        val detail = detail(screens)

        // With the seeded data, this badge reads 3 of a target of 10 and is worth 100 points;
        // while the progress text shows, the badge icon is gone.
        assertEquals("3 of 10", detail.requireView().findViewById<TextView>(R.id.progress_text).text.toString())
        assertEquals("100 points", detail.requireView().findViewById<TextView>(R.id.points_text).text.toString())
        assertEquals(View.GONE, detail.requireView().findViewById<View>(R.id.badge_icon).visibility)
    }

    @Test
    fun givingAGroupsConsentCountsItsBadgesAndHidesTheCard() {
        val screens = openBadges()
        // Before the tap the backend holds no answer at all for this group (null, not false), and
        // true only afterwards.
        assertNull(backend.badgeConsent("anna.novak@example.com", "driving-badges"))

        PinScreens.find(screens.main.window.decorView, "Allow")!!.performClick()
        // The Allow card going away marks the end of the consent request, so the backend is read
        // only once it has stored the answer.
        PinScreens.waitFor { PinScreens.find(screens.main.window.decorView, "Allow") == null }
        assertEquals(true, backend.badgeConsent("anna.novak@example.com", "driving-badges"))

        (PinScreens.find(screens.main.window.decorView, "Smooth driver")!!.parent as View).performClick()
        AppScreens.idle()
        val detail = detail(screens).requireView()
        // After consent the detail shows the icon and hides the progress text, the reverse of what
        // the first test sees for its badge.
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.badge_icon).visibility)
        assertEquals(View.GONE, detail.findViewById<View>(R.id.progress_text).visibility)
    }

    @Test
    @Config(qualifiers = "+night")
    fun inTheDarkThemeABadgesDetailShowsItsDarkImageAsTheListDoes() {
        // The +night qualifier is added to the class's width and height qualifiers rather than
        // replacing them. The backend from startBackend is stopped and replaced because the seed
        // must carry the image URLs before the app loads the badges; stopBackend then stops this
        // replacement.
        backend.stop()
        backend = AppScreens.startBackend(Backend.seed().also { seed ->
            seed.getAsJsonObject("badges").getAsJsonArray("groups")[0].asJsonObject.getAsJsonArray("badges")[1].asJsonObject.apply {
                addProperty("image", "http://127.0.0.1:47231/badges/light.png")
                addProperty("imageDarkMode", "http://127.0.0.1:47231/badges/dark.png")
            }
        })
        val screens = openBadges()

        (PinScreens.find(screens.main.window.decorView, "Road tripper")!!.parent as View).performClick()
        AppScreens.idle()
        val image = detail(screens).requireView().findViewById<View>(R.id.badge_image)

        // Glide keeps the request on the view under its custom view target tag; the string form of
        // that request names the model being loaded.
        val request = image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag).toString()
        assertTrue(request, request.contains("[model=http://127.0.0.1:47231/badges/dark.png"))
    }

    private fun openBadges(): PinScreens {
        val screens = PinScreens.onSignedInMain(backend)
        screens.navController.navigate(ProfileFragmentDirections.ActionProfileToBadges())
        // The Early bird title appearing is the sign that the list has loaded from the backend.
        PinScreens.waitFor { PinScreens.find(screens.main.window.decorView, "Early bird") != null }
        return screens
    }

    private fun detail(screens: PinScreens): DialogFragment {
        // Only the visible NavHostFragment belongs to the current tab, and the dialog is among
        // that host's child fragments.
        val host = (screens.main as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<NavHostFragment>().first { it.isVisible }
        val dialog = host.childFragmentManager.fragments.filterIsInstance<BadgeDetailDialogFragment>().firstOrNull()
        // On failure the message is the screen description, which shows what was open instead of
        // the dialog.
        assertNotNull(AppScreens.describe(screens.main), dialog)
        return dialog!!
    }
}
