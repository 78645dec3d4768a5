/*
 * Checks the notices met on the pay-at-the-pump path, mostly after opening a pump's link as the
 * seeded customer c-1001. atPump opens the link and confirms the pump, ending on the fuelling
 * options. fuelAfterwardsAt then picks paying afterwards and waits for the pump's progress.
 * Stations st-201 and st-202 are used with different pumps, each giving a different outcome that
 * the test then asserts. The pump selection info sheet is opened directly on the dashboard's graph
 * instead.
 */
package hu.jalbenex.core.ui.pap.fuelinginfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import backend.Backend;

import cz.ixnorel.move.AppScreens;
import hu.jalbenex.core.R;
import hu.jalbenex.core.ui.pap.PapScreens;
import hu.jalbenex.core.ui.pap.fuelinginfo.cantquitfueling.CantQuitFuelingDialogFragment;
import hu.jalbenex.core.ui.pap.fuelinginfo.etc.UnableToReservePumpFragment;
import hu.jalbenex.core.ui.pap.fuelinginfo.timeout.FuelingInfoErrorFragment;
import hu.jalbenex.core.ui.pap.scanpumpqrcode.popup.ConfirmPumpDialogFragment;
import hu.jalbenex.core.ui.pap.selectfuelamount.detail.FuelAmountOptionDetailFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Pay-at-the-pump notices on the way from a pump's link (Anna, set up already): the fuelling options' explanations,
 * a fuelling that can't be quit, a pump that drops the transaction; the pump list's info sheet (no route, opened on
 * the dashboard's graph).
 */
@RunWith(RobolectricTestRunner.class)
public class PapNoticeScreensTest {

  private Backend backend;
  /**
   * Set by each test's path in, so the helpers and the assertions share one PapScreens.
   */
  private PapScreens screens;

  @Before
  public void setUp() throws Exception {
    backend = AppScreens.startBackend();
  }

  @After
  public void tearDown() {
    backend.stop();
  }

  /** The app opened on this pump's link, the pump confirmed: the fuelling options. */
  private void atPump(String station, int pump) throws Exception {
    // The station and pump go into the link's path, so one helper serves every pump the tests use.
    screens = PapScreens.onPumpLink(backend, "anna.novak@example.com", "c-1001", "move://pump/v1/" + station + "/" + pump + "/hu");
    PapScreens.waitFor(() -> screens.current() instanceof ConfirmPumpDialogFragment);
    screens.click(R.id.confirmButton);
  }

  /** Paying after fuelling at this pump: the pump's progress. */
  private void fuelAfterwardsAt(String station, int pump) throws Exception {
    atPump(station, pump);
    // The second radio selects paying after fuelling; the button then starts the fuelling.
    screens.click(R.id.secondRadio);
    screens.click(R.id.button);
    // Waits through the starting requests until the pump's progress is shown.
    PapScreens.waitFor(() -> screens.current() instanceof FuelingInfoFragment);
  }

  @Test
  public void optionsNoteExplainsTheChosenOptionThenTheOther() throws Exception {
    atPump("st-201", 1);
    // The note under the options opens the explanation of the option currently chosen.
    screens.click(R.id.noteText);
    assertTrue(screens.texts(), screens.current() instanceof FuelAmountOptionDetailFragment);
    assertTrue(screens.texts(), screens.texts().contains("the pump stops at that amount"));

    // Tapping the other option's text swaps the explanation to that option and hides the link,
    // since no further option is left to show.
    screens.click(R.id.otherText);
    assertTrue(screens.texts(), screens.texts().contains("after fuelling you pay for what you took"));
    assertEquals(android.view.View.GONE, screens.find(R.id.otherText).getVisibility());
  }

  @Test
  public void fuellingThatStartedCantBeQuit() throws Exception {
    fuelAfterwardsAt("st-201", 1);
    // Leaving is tried only once the pump reports fuelling in progress; the check compares the
    // whole state text exactly.
    PapScreens.waitFor(() -> ((TextView) screens.find(R.id.stateText)).getText().toString().equals("Fuelling…"));
    // Back during fuelling does not leave; it opens a dialog asking to hang up the nozzle first.
    screens.click(R.id.backButton);
    assertTrue(screens.texts(), screens.current() instanceof CantQuitFuelingDialogFragment);
    assertTrue(screens.texts(), screens.texts().contains("Hang up the nozzle"));
    // Closing that dialog returns to the pump's progress, which is still running.
    screens.click(R.id.button);
    assertTrue(screens.texts(), screens.current() instanceof FuelingInfoFragment);
  }

  @Test
  public void reservationThatLapsesTellsThePumpWasNotReserved() throws Exception {
    // Pump 1 at st-202 is expected to let its reservation lapse once fuelling has been asked for.
    fuelAfterwardsAt("st-202", 1);
    PapScreens.waitFor(() -> screens.current() instanceof UnableToReservePumpFragment);
    assertTrue(screens.texts(), screens.current() instanceof UnableToReservePumpFragment);
    // The notice names the pump that could not be reserved.
    assertTrue(screens.texts(), screens.texts().contains("Pump 1"));
    // The dropped fuelling's progress is not left beneath: back from the notice is home.
    assertEquals(R.id.dashboardFragment, screens.navController.getPreviousBackStackEntry().getDestination().getId());
  }

  @Test
  public void pumpThatStopsAnsweringWhileFuellingGoesBackHome() throws Exception {
    // Pump 2 at st-202 is expected to stop answering partway through the fuelling.
    fuelAfterwardsAt("st-202", 2);
    PapScreens.waitFor(() -> screens.current() instanceof FuelingInfoErrorFragment);
    assertTrue(screens.texts(), screens.texts().contains("Mosonmagyaróvár Városkapu tér"));
    assertEquals(R.id.dashboardFragment, screens.navController.getPreviousBackStackEntry().getDestination().getId());
    // The error screen's button goes back home, where the dashboard becomes the current
    // destination.
    screens.click(R.id.button);
    assertEquals(R.id.dashboardFragment, screens.navController.getCurrentDestination().getId());
  }

  @Test
  public void pumpSelectionInfoTellsWhichPumpToChoose() throws Exception {
    screens = PapScreens.onDashboard(backend);
    // A destination id, so the sheet opens over the dashboard without any route.
    screens.navigate(R.id.pumpSelectionInfoDialogFragment, null);
    assertTrue(screens.texts(), screens.texts().contains("number written on your pump"));
  }
}
