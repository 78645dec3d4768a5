/*
 * Checks the main screen's back handling through its OnBackPressedDispatcher, so registered
 * callbacks run as they would on a device. Two tests sign in only by writing a token into the
 * persistent-data preferences. The tab test starts a backend and signs a customer in, and it stops
 * the backend in finally because the class has no shared setup or teardown. Each case ends by
 * checking whether the screen is finishing, what the latest toast says, or which destination or
 * tab is current.
 */
package hu.jalbenex.core.controller.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import backend.Backend;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cz.ixnorel.move.AppScreens;
import hu.jalbenex.core.R;
import hu.jalbenex.core.ui.pap.PapScreens;

/** Back on the home screen: the first press asks for a second one, which closes the app. */
@RunWith(RobolectricTestRunner.class)
public class BackPressTest {

  @Test
  public void backTwiceOnTheHomeScreenCloses() {
    RuntimeEnvironment.getApplication().getSharedPreferences("persistent-data", Context.MODE_PRIVATE)
        .edit().putString("KEY_TOKEN_ID", "token-1").commit();
    MainActivity main = (MainActivity) AppScreens.launch();

    main.getOnBackPressedDispatcher().onBackPressed();
    // Idling lets the toast post before its text is read.
    AppScreens.idle();
    assertEquals("Press back again to close the app", ShadowToast.getTextOfLatestToast());
    assertFalse(main.isFinishing());

    // The second press follows right after the first, with no idle in between, and finishes the
    // screen.
    main.getOnBackPressedDispatcher().onBackPressed();
    assertTrue(main.isFinishing());
  }

  @Test
  public void backOnAScreenAboveHomeGoesBackToHome() {
    RuntimeEnvironment.getApplication().getSharedPreferences("persistent-data", Context.MODE_PRIVATE)
        .edit().putString("KEY_TOKEN_ID", "token-1").commit();
    MainActivity main = (MainActivity) AppScreens.launch();
    PapScreens home = PapScreens.of(main);
    home.navigate(R.id.showcaseFragment, null);

    main.getOnBackPressedDispatcher().onBackPressed();
    AppScreens.idle();
    assertEquals(R.id.dashboardFragment, home.navController.getCurrentDestination().getId());
    // A null latest toast shows that the press went to navigation and not to the close prompt.
    assertNull(ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void backOnAnotherTabsFirstScreenGoesBackToHome() throws Exception {
    Backend backend = AppScreens.startBackend();
    try {
      AppScreens.signIn(backend, "anna.novak@example.com");
      MainActivity main = (MainActivity) AppScreens.launch();
      BottomNavigationView tabs = main.findViewById(R.id.bottom_nav);
      tabs.setSelectedItemId(R.id.profile);
      AppScreens.idle();

      main.getOnBackPressedDispatcher().onBackPressed();
      AppScreens.idle();
      assertFalse(main.isFinishing());
      assertEquals(R.id.dashboard, tabs.getSelectedItemId());
      // The tag joins a fixed prefix with the dashboard graph's id, which shows that the home
      // tab's host is primary again.
      assertEquals("bottomNavigation#" + R.id.nav_graph_dashboard,
          main.getSupportFragmentManager().getPrimaryNavigationFragment().getTag());
    } finally {
      backend.stop();
    }
  }
}
