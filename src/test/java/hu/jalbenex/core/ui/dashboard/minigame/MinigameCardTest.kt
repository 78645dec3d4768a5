/*
 * Opens the signed-in rewards screens and switches the bottom navigation to the dashboard to test
 * the minigame card. One test checks the card's validity line, taps the card and looks for the
 * minigame fragment's class name in the screen dump. The other tests go through openHomeWithText:
 * it publishes a translation at the backend, opens the app, waits until the application's language
 * manager holds that key and only then switches to the dashboard. The card is therefore drawn with
 * the published text, which the test awaits.
 */
package hu.jalbenex.core.ui.dashboard.minigame

import backend.Backend
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import cz.ixnorel.move.AppScreens
import hu.jalbenex.core.CoreApplication
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.minigame.MinigameFragment
import hu.jalbenex.core.ui.pap.pin.PinScreens
import hu.jalbenex.core.ui.rewards.RewardsScreens
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The home feed's minigame card (MinigameCard): the member's minigame, which a tap opens. */
@Config(qualifiers = "w411dp-h3000dp")
@RunWith(RobolectricTestRunner::class)
class MinigameCardTest {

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
    fun theMinigameCardShowsItsValidityAndOpensTheGame() {
        val screens = RewardsScreens.open(backend)
        // Setting the selected item switches the tab as a tap on it would.
        screens.main.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.dashboard
        screens.await("Play until 31 Dec 2030")

        screens.tap("Lucky spin")
        screens.await("Play")
        val screen = AppScreens.describe(screens.main)
        // The dump names fragments by their fully qualified class name.
        assertTrue(screen, screen.contains("fragment " + MinigameFragment::class.java.name))
    }

    @Test
    fun theMinigameCardShowsTheTextsPublishedForTheLanguage() {
        openHomeWithText("en_en", "minigame_card_lucky_spin_line1", "Spin for a free coffee").await("Spin for a free coffee")
    }

    /**
     * The published text has a %1$s placeholder, which the card fills with the validity date
     * formatted in the app's language.
     */
    @Test
    @Config(qualifiers = "de-rDE-w411dp-h3000dp")
    fun onADeviceInALanguageTheAppLacksTheValidityDateIsInTheAppsLanguage() {
        // German is none of the app's languages: it takes its default, Czech, months and all.
        openHomeWithText("cs_cz", "minigame_card_validity", "Hrajte do %1\$s").await("Hrajte do 31 pro 2030")
    }

    /** Home, opened once the backend published [text] under [key] for [language] and the app loaded it. */
    private fun openHomeWithText(language: String, key: String, text: String): RewardsScreens {
        // The texts must be published before the app opens, so that the start picks them up.
        backend.publishTexts(language, JsonObject().apply { addProperty(key, text) })
        val screens = RewardsScreens.open(backend)
        val languageManager = (RuntimeEnvironment.getApplication() as CoreApplication).languageManager
        // Switching tabs before the key is loaded could draw the card with the built-in text
        // instead of the published one.
        PinScreens.waitFor { languageManager.getTranslation(key) != null }
        screens.main.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.dashboard
        return screens
    }
}
