/*
 * Checks the performance self-test screen reached from the home tab's navigation. The backend is
 * started before each test and stopped after it. The test signs in, launches the main activity,
 * navigates the visible NavHostFragment to the test screen and presses its first button. Once the
 * status reads the done message, the result grid is read row by row, and each call's name and
 * status are compared with eight expected rows.
 */
package hu.jalbenex.core.ui.performancetest;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import backend.Backend;

import cz.ixnorel.move.AppScreens;
import hu.jalbenex.core.R;
import hu.jalbenex.core.ui.pap.pin.PinScreens;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The performance self-test on the home tab's navigation: each timed backend call answers 200. */
@RunWith(RobolectricTestRunner.class)
public class PerformanceTestTest {

  private Backend backend;

  @Before
  public void startBackend() throws Exception {
    backend = AppScreens.startBackend();
  }

  @After
  public void stopBackend() {
    backend.stop();
  }

  @Test
  public void theSelfTestTimesEachBackendCall() throws Exception {
    AppScreens.signIn(backend, "anna.novak@example.com");
    Activity main = AppScreens.launch();
    // shownHost fails with the screen's description when no NavHostFragment is visible.
    shownHost(main).getNavController().navigate(R.id.performanceTestFragment);
    AppScreens.idle();

    main.findViewById(R.id.buttonFirst).performClick();
    TextView status = main.findViewById(R.id.textViewFirst);
    // The run is asynchronous, so the status text is polled until it reads the done message.
    PinScreens.waitFor(() -> status.getText().toString().equals("Test 1 done"));

    assertEquals("Test 1 done", status.getText().toString());
    GridLayout grid = main.findViewById(R.id.gridLayout);
    List<String> rows = new ArrayList<>();
    // Each grid row has eight cells, so stepping by 8 lands on each row's first cell: cell i holds
    // the call name and cell i + 1 its HTTP status, joined as in "home 200".
    for (int i = 0; i < grid.getChildCount(); i += 8) {
      rows.add(((TextView) grid.getChildAt(i)).getText() + " " + ((TextView) grid.getChildAt(i + 1)).getText());
    }
    // List equality is positional, so the calls must appear in exactly this order and number.
    assertEquals(List.of("home 200", "loyalty 200", "activity 200", "stations 200", "SF meta 200", "customer 200",
        "survey 200", "RMS meta 200"), rows);
  }

  private static NavHostFragment shownHost(Activity main) {
    // Returns the first visible NavHostFragment; when none is visible, the AssertionError carries
    // the screen's description.
    for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
      if (fragment instanceof NavHostFragment && fragment.isVisible()) {
        return (NavHostFragment) fragment;
      }
    }
    throw new AssertionError(AppScreens.describe(main));
  }
}
