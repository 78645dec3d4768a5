package hu.jalbenex.core.ui.dashboard

import android.os.Looper
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backend.Backend
import cz.ixnorel.move.AppScreens
import hu.jalbenex.core.R
import hu.jalbenex.core.controller.main.MainActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
// A tall screen, so the whole feed is laid out.
@Config(qualifiers = "w411dp-h3000dp")
class DashboardTest {

    private lateinit var backend: Backend

    @Before
    fun signIn() {
        backend = AppScreens.startBackend()
        AppScreens.signIn(backend, "anna.novak@example.com")
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    @Test
    fun theHomeTabShowsTheFeedTheBackendSendsAndPullingReloadsIt() {
        val main = AppScreens.launch() as MainActivity
        var screen = waitFor(main) { it.contains("Free coffee") }

        assertTrue(screen, screen.contains("fragment hu.jalbenex.core.ui.dashboard.DashboardFragment"))
        assertTrue(screen, screen.contains("Hello, Anna!"))
        assertTrue(screen, screen.contains("SILVER · 1240 points"))
        assertTrue(screen, screen.contains("1260 points to GOLD"))
        assertFalse(screen, screen.contains("Station opening hours extended"))

        backend.publishNews("nw-2", "Station opening hours extended", "Now open until midnight")
        val refresh = main.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
        refresh.isRefreshing = true
        listenerOf(refresh).onRefresh()
        screen = waitFor(main) { it.contains("Station opening hours extended") }

        assertTrue(screen, screen.contains("Now open until midnight"))
        assertFalse(refresh.isRefreshing)
    }

    private fun listenerOf(refresh: SwipeRefreshLayout): SwipeRefreshLayout.OnRefreshListener {
        val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener")
        field.isAccessible = true
        return field.get(refresh) as SwipeRefreshLayout.OnRefreshListener
    }

    /** Lets the main looper run while the feed loads off the main thread, until the screen shows it. */
    private fun waitFor(main: MainActivity, shown: (String) -> Boolean): String {
        val deadline = System.currentTimeMillis() + 10_000
        var screen = AppScreens.describe(main)
        while (!shown(screen) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            screen = AppScreens.describe(main)
        }
        return screen
    }
}
