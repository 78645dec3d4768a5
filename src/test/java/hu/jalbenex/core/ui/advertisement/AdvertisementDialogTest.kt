/*
 * Checks that a picture handed back to the home screen opens the advertisement dialog, which shows
 * that picture until its close button is pressed. The test puts a bitmap into the dashboard's
 * saved state and lets the main looper run, then checks the dialog, its image and its closing.
 */
package hu.jalbenex.core.ui.advertisement

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import backend.Backend
import cz.ixnorel.move.AppScreens
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.pap.PapScreens
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The advertisement: a picture handed back to the home screen under KEY_ADVERTISEMENT_PICTURE (as the pay-at-pump
 * summary's close does, app/miletor/FragmentClickHandler) opens the advertisement dialog; its button closes it.
 */
@RunWith(RobolectricTestRunner::class)
class AdvertisementDialogTest {

    private lateinit var backend: Backend

    @Before
    fun start() {
        backend = AppScreens.startBackend()
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    @Test
    fun aPictureHandedBackToHomeShowsInTheAdvertisementUntilClosed() {
        val screens = PapScreens.onDashboard(backend)
        val picture = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }

        // Storing the bitmap in the current back stack entry's SavedStateHandle under this key
        // imitates a result handed back to home; home's observer of that key opens the dialog.
        screens.navController.currentBackStackEntry!!.savedStateHandle["KEY_ADVERTISEMENT_PICTURE"] = picture
        // Runs the queued main-thread work, so the observer fires and the dialog is shown before
        // the checks.
        AppScreens.idle()

        assertTrue(screens.current() is AdvertisementDialogFragment)
        // assertSame needs the very Bitmap object that was handed back, not an equal copy, inside
        // the dialog's ImageView.
        assertSame(picture, ((screens.find(R.id.adImage) as ImageView).drawable as BitmapDrawable).bitmap)
        screens.click(R.id.closeButton)
        assertFalse(screens.current() is AdvertisementDialogFragment)
    }
}
