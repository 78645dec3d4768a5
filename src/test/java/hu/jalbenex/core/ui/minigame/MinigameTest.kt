package hu.jalbenex.core.ui.minigame

import android.view.View
import android.view.ViewGroup
import app.rive.runtime.kotlin.RiveAnimationView
import app.rive.runtime.kotlin.core.RiveEvent
import backend.Backend
import cz.ixnorel.move.AppScreens
import hu.jalbenex.core.ui.rewards.RewardsScreens
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A minigame of the challenges tab, played round by round until its winning round ends. */
@Config(qualifiers = "w411dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class MinigameTest {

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
    fun theGameIsWonWhenItsWinningRoundEnds() {
        val screens = RewardsScreens.open(backend)
        screens.tab("Challenges")
        screens.tap("Lucky spin")
        screens.tap("Play")
        val rive = riveView(screens.main.window.decorView)!!

        // The first round's end moves on to the second round; the game is not won yet.
        rive.reportEvent(RiveEvent("wheel_stopped"))
        screens.idle()
        assertFalse("You won!" in screens.texts())

        // Play starts the second round; its end wins the game.
        screens.tap("Play")
        rive.reportEvent(RiveEvent("wheel_stopped"))
        screens.await("You won!")

        screens.tap("Done")
        screens.await("Coffee stamp card")
    }

    private fun riveView(view: View): RiveAnimationView? = view as? RiveAnimationView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { riveView(group.getChildAt(it)) } }
}
