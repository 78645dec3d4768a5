/*
 * Robolectric tests of the dialog that announces an earned badge. The dialog is reached by
 * navigating straight to its destination id, with a BadgeItem under the "badge" argument key. Each
 * test signs in through PinScreens against its own Backend, idles, and finds the single
 * ReceivedABadgeDialogFragment among the visible NavHostFragment's children. One test checks the
 * message, the points footer and that the confirm button closes the dialog. The night-qualified
 * test checks which image URL Glide was asked to load.
 */
package hu.jalbenex.core.ui.profile.badges.received

import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import backend.Backend
import cz.ixnorel.move.AppScreens
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.loyalty.BadgeItem
import hu.jalbenex.core.domain.model.profile.badges.LoyaltyBadgeStatus
import hu.jalbenex.core.ui.pap.pin.PinScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The received-a-badge dialog, opened on the profile tab under its graph name (nothing in the app opens it, see the
 * README's "Screens without a route").
 */
@RunWith(RobolectricTestRunner::class)
class ReceivedABadgeTest {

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
    fun theDialogTellsOfTheBadgeEarnedAndItsButtonClosesIt() {
        val screens = PinScreens.onSignedInMain(backend)
        // Progress equals target (5 of 5) and the status is ACTIVE, so the badge is complete; its
        // 50 points become the footer "50 points".
        val badge = BadgeItem("bd-1", "Early bird", status = LoyaltyBadgeStatus.ACTIVE, target = 5, progress = 5, points = 50)
        screens.navController.navigate(R.id.receivedABadgeDialogFragment, bundleOf("badge" to badge))
        AppScreens.idle()
        val host = (screens.main as FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<NavHostFragment>().first { it.isVisible }
        // single() fails the test if the dialog is missing or is there more than once.
        val dialog = host.childFragmentManager.fragments.filterIsInstance<ReceivedABadgeDialogFragment>().single()

        assertEquals("Early bird is yours now.", dialog.requireView().findViewById<TextView>(R.id.message_text).text.toString())
        assertEquals("50 points", dialog.requireView().findViewById<TextView>(R.id.footer_text).text.toString())
        dialog.requireView().findViewById<TextView>(R.id.confirm_button).performClick()
        // After the confirm click and an idle, no fragment of this dialog type may remain in the
        // host.
        AppScreens.idle()
        assertTrue(host.childFragmentManager.fragments.none { it is ReceivedABadgeDialogFragment })
    }

    @Test
    @Config(qualifiers = "night")
    fun inTheDarkThemeTheDialogShowsTheBadgesDarkImage() {
        val screens = PinScreens.onSignedInMain(backend)
        // Both a light and a dark URL are given so the check below can tell which one the night
        // qualifier made the dialog load.
        val badge = BadgeItem("bd-1", "Early bird", image = "http://127.0.0.1:47231/badges/light.png",
            imageDarkMode = "http://127.0.0.1:47231/badges/dark.png", status = LoyaltyBadgeStatus.ACTIVE, target = 5, progress = 5, points = 50)
        screens.navController.navigate(R.id.receivedABadgeDialogFragment, bundleOf("badge" to badge))
        AppScreens.idle()
        val host = (screens.main as FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<NavHostFragment>().first { it.isVisible }
        val dialog = host.childFragmentManager.fragments.filterIsInstance<ReceivedABadgeDialogFragment>().single()

        val request = dialog.requireView().findViewById<android.view.View>(R.id.icon_image)
            .getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag).toString()
        // The dark URL must be the request's model; the failure message shows the whole request
        // string.
        assertTrue(request, request.contains("[model=http://127.0.0.1:47231/badges/dark.png"))
    }
}
