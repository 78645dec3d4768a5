/*
 * Robolectric tests of the pump list, each with its own local backend started in setUp and stopped
 * in tearDown. Each test opens the dashboard and navigates straight to the pump list with a
 * station id. The first waits until the list holds three rows, then clicks rows and checks which
 * fragment is current. The second presses the toolbar's left icon.
 */
package hu.jalbenex.core.ui.pap.pumpselection;

import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import cz.ixnorel.move.AppScreens;
import hu.jalbenex.core.R;
import hu.jalbenex.core.ui.common.CoreToolbar;
import hu.jalbenex.core.ui.pap.PapScreens;
import hu.jalbenex.core.ui.pap.quitfueling.QuitFuelingDialogFragment;
import hu.jalbenex.core.ui.pap.selectfuelamount.options.SelectFuelAmountOptionsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The pump list of a station (no action of the app opens it): a pump out of order can't be chosen, a free one goes
 * on to the fuelling options.
 */
@RunWith(RobolectricTestRunner.class)
public class PumpSelectionTest {

  private Backend backend;

  @Before
  public void setUp() throws Exception {
    backend = AppScreens.startBackend();
  }

  @After
  public void tearDown() {
    backend.stop();
  }

  /**
   * Measures and lays out the RecyclerView in a 1000 by 2000 box before asking for a view holder.
   * findViewHolderForAdapterPosition only returns holders bound by a layout pass, so without this
   * the call gives null and itemView throws.
   */
  private View row(PapScreens screens, int index) {
    RecyclerView list = (RecyclerView) screens.find(R.id.recyclerView);
    list.measure(0, 0);
    list.layout(0, 0, 1000, 2000);
    return list.findViewHolderForAdapterPosition(index).itemView;
  }

  @Test
  public void freePumpGoesOnToTheFuellingOptions() throws Exception {
    PapScreens screens = PapScreens.onDashboard(backend);
    Bundle arguments = new Bundle();
    // The station id is passed under the argument key the pump list is opened with.
    arguments.putString("pumpStationId", "st-201");
    screens.navigate(R.id.pumpSelectionFragment, arguments);
    // The station's pumps load after navigation. Polling until the adapter holds three rows keeps
    // the later row lookups from racing that load.
    PapScreens.waitFor(() -> ((RecyclerView) screens.find(R.id.recyclerView)).getAdapter().getItemCount() == 3);
    assertTrue(screens.texts(), screens.texts().contains("Győr Szent István út"));

    // Index 2 is the third row, whose name must contain "3". The test expects a click on it to
    // leave the pump list showing.
    View outOfOrder = row(screens, 2);
    TextView name = outOfOrder.findViewById(R.id.pump_option_name);
    assertTrue(name.getText().toString(), name.getText().toString().contains("3"));
    outOfOrder.performClick();
    // Runs pending main-looper work, so any navigation caused by the click has happened before the
    // check.
    AppScreens.idle();
    assertTrue(screens.current() instanceof PumpSelectionFragment);

    // Row 0, a pump that can be chosen, leads on to the fuelling options.
    row(screens, 0).performClick();
    AppScreens.idle();
    assertTrue(screens.texts(), screens.current() instanceof SelectFuelAmountOptionsFragment);
  }

  @Test
  public void closingThePumpListAsksWhetherToQuitFuelling() throws Exception {
    PapScreens screens = PapScreens.onDashboard(backend);
    Bundle arguments = new Bundle();
    arguments.putString("pumpStationId", "st-201");
    screens.navigate(R.id.pumpSelectionFragment, arguments);
    ((CoreToolbar) screens.find(R.id.toolbar)).getLeftIcon().performClick();
    // Closing with the toolbar's left icon must bring up the quit dialog rather than simply
    // leaving the list.
    AppScreens.idle();
    assertTrue(screens.texts(), screens.current() instanceof QuitFuelingDialogFragment);
  }
}
