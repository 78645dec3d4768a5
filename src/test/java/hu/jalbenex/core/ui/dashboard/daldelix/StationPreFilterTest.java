/*
 * Checks, end to end, that the dashboard's station tile leads through the service pre-filter to
 * the station finder, against a backend started and signed into before each test and stopped after
 * it. The test polls for each screen in turn: the tile in the dashboard list, then the filled
 * filter list, then a non-empty station list. Between those waits it checks that the confirm
 * button is enabled only once a service is ticked. The helpers row and contains find a list child
 * by the exact text of any TextView inside it.
 */
package hu.jalbenex.core.ui.dashboard.daldelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import cz.ixnorel.move.AppScreens;
import hu.jalbenex.core.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The dashboard's station tile opens the station pre-filter; its services become the finder's filters. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class StationPreFilterTest {

  private Backend backend;

  @Before
  public void signIn() throws Exception {
    backend = AppScreens.startBackend();
    AppScreens.signIn(backend, "anna.novak@example.com");
  }

  @After
  public void stopBackend() {
    // @After runs even when the test throws, so the backend is stopped after a failing test as
    // well.
    backend.stop();
  }

  @Test
  public void theStationTileOpensThePreFilterAndTheFinderShowsTheStationsWithTheCheckedService() throws Exception {
    Activity main = AppScreens.launch();
    View tile = null;
    // At most 500 passes of 10 ms each; the loop also ends when the tile is still null, and then
    // the click below is where the test stops.
    for (int i = 0; i < 500 && tile == null; i++) {
      AppScreens.idle();
      Thread.sleep(10);
      tile = row(main.findViewById(R.id.dashboard_list), "Nearest station");
    }
    tile.performClick();
    RecyclerView services = null;
    // The filter list can exist before its rows are laid out, and row() searches only laid-out
    // children, so the wait also needs at least one child.
    for (int i = 0; i < 500 && (services == null || services.getChildCount() == 0); i++) {
      AppScreens.idle();
      Thread.sleep(10);
      services = main.findViewById(R.id.filterList);
    }
    View button = main.findViewById(R.id.button);
    // With no service ticked the pre-filter cannot be confirmed.
    assertFalse(button.isEnabled());

    row(services, "Automatic car wash").performClick();
    AppScreens.idle();
    assertTrue(button.isEnabled());
    button.performClick();
    RecyclerView list = null;
    // This wait checks the adapter's item count rather than the child count, so it ends once the
    // station data has arrived.
    for (int i = 0; i < 500 && (list == null || list.getAdapter().getItemCount() == 0); i++) {
      AppScreens.idle();
      Thread.sleep(10);
      list = main.findViewById(R.id.stationList);
    }
    // The screen dump is each assertion's message, so a failure prints what was shown.
    String screen = AppScreens.describe(main);

    assertTrue(screen, screen.contains("MileTorFragment"));
    // Exactly one station remains, the one offering the ticked service, and the other seeded name
    // must be absent.
    assertEquals(screen, 1, list.getAdapter().getItemCount());
    assertTrue(screen, screen.contains("Budapest Üllői út") && !screen.contains("Budapest Váci út"));
  }

  /** The child of the list that shows the text, or null. */
  private static View row(RecyclerView list, String text) {
    // A null list yields null, so the polling loops above can call this before the view exists.
    for (int i = 0; list != null && i < list.getChildCount(); i++) {
      if (contains(list.getChildAt(i), text)) {
        return list.getChildAt(i);
      }
    }
    return null;
  }

  private static boolean contains(View view, String text) {
    // The match is exact equality of the whole text, not a substring.
    if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
      return true;
    }
    // The search goes depth-first and stops at the first match.
    if (view instanceof android.view.ViewGroup) {
      android.view.ViewGroup group = (android.view.ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        if (contains(group.getChildAt(i), text)) {
          return true;
        }
      }
    }
    return false;
  }
}
