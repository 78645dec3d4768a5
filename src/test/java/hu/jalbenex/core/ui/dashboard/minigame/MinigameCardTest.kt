package hu.jalbenex.core.ui.dashboard.minigame

import backend.Backend
import com.google.android.material.bottomnavigation.BottomNavigationView
import cz.ixnorel.move.AppScreens
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.minigame.MinigameFragment
import hu.jalbenex.core.ui.rewards.RewardsScreens
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
}
