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
        screens.main.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.dashboard
        screens.await("Play until 31 Dec 2030")

        screens.tap("Lucky spin")
        screens.await("Play")
        val screen = AppScreens.describe(screens.main)
        assertTrue(screen, screen.contains("fragment " + MinigameFragment::class.java.name))
    }

    @Test
    fun theMinigameCardShowsTheTextsPublishedForTheLanguage() {
        backend.publishTexts("en_en", JsonObject().apply { addProperty("minigame_card_lucky_spin_line1", "Spin for a free coffee") })
        val screens = RewardsScreens.open(backend)
        val languageManager = (RuntimeEnvironment.getApplication() as CoreApplication).languageManager
        PinScreens.waitFor { languageManager.getTranslation("minigame_card_lucky_spin_line1") != null }

        screens.main.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.dashboard
        screens.await("Spin for a free coffee")
    }

    @Test
    @Config(qualifiers = "de-rDE-w411dp-h3000dp")
    fun onADeviceInALanguageTheAppLacksTheValidityDateIsInTheAppsLanguage() {
        // German is none of the app's languages: it takes its default, Czech, months and all.
        backend.publishTexts("cs_cz", JsonObject().apply { addProperty("minigame_card_validity", "Hrajte do %1\$s") })
        val screens = RewardsScreens.open(backend)
        val languageManager = (RuntimeEnvironment.getApplication() as CoreApplication).languageManager
        PinScreens.waitFor { languageManager.getTranslation("minigame_card_validity") != null }

        screens.main.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.dashboard
        screens.await("Hrajte do 31 pro 2030")
    }
}
