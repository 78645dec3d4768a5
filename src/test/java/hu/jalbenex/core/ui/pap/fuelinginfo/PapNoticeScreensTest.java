package hu.jalbenex.core.ui.pap.fuelinginfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import backend.Backend;

import cz.ixnorel.move.AppScreens;
import hu.jalbenex.core.R;
import hu.jalbenex.core.domain.model.pap.PaymentBundle;
import hu.jalbenex.core.domain.model.pap.pumpselection.Pump;
import hu.jalbenex.core.domain.model.pap.pumpselection.PumpStation;
import hu.jalbenex.core.ui.pap.PapScreens;
import hu.jalbenex.core.ui.pap.fuelinginfo.timeout.FuelingInfoTimeOutData;
import hu.jalbenex.core.ui.pap.selectfuelamount.detail.FuelAmountOptionDetailData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Pay-at-the-pump notices that no action of the app opens (README "Screens without a route"), opened on the
 * dashboard's graph: each shows its message and its button leads on.
 */
@RunWith(RobolectricTestRunner.class)
public class PapNoticeScreensTest {

  private Backend backend;
  private PapScreens screens;
  private int dashboard;

  @Before
  public void setUp() throws Exception {
    backend = AppScreens.startBackend();
    screens = PapScreens.onDashboard(backend);
    dashboard = screens.navController.getCurrentDestination().getId();
  }

  @After
  public void tearDown() {
    backend.stop();
  }

  @Test
  public void alreadyPaidGoesBackHome() {
    screens.navigate(R.id.alreadyPaidFragment, null);
    assertTrue(screens.texts(), screens.texts().contains("already paid"));
    screens.click(R.id.doneButton);
    assertEquals(dashboard, screens.navController.getCurrentDestination().getId());
  }

  @Test
  public void cantQuitFuelingCloses() {
    screens.navigate(R.id.cantQuitFuelingDialogFragment, null);
    assertTrue(screens.texts(), screens.texts().contains("Hang up the nozzle"));
    screens.click(R.id.button);
    assertEquals(dashboard, screens.navController.getCurrentDestination().getId());
  }

  @Test
  public void pumpThatStoppedAnsweringGoesBackHome() {
    Bundle arguments = new Bundle();
    arguments.putParcelable("data", new FuelingInfoTimeOutData(new PaymentBundle(new Pump(2, "95 Benzin", 615, "AVAILABLE"),
        new PumpStation("st-201", "Győr Szent István út", null, null, true), "st-201", null)));
    screens.navigate(R.id.fuelingInfoErrorFragment, arguments);
    assertTrue(screens.texts(), screens.texts().contains("Győr Szent István út"));
    screens.click(R.id.button);
    assertEquals(dashboard, screens.navController.getCurrentDestination().getId());
  }

  @Test
  public void pumpSelectionInfoTellsWhichPumpToChoose() {
    screens.navigate(R.id.pumpSelectionInfoDialogFragment, null);
    assertTrue(screens.texts(), screens.texts().contains("number written on your pump"));
  }

  @Test
  public void optionDetailShowsItsExplanation() {
    Bundle arguments = new Bundle();
    arguments.putParcelable("data", new FuelAmountOptionDetailData("Fill up", "Pay after fuelling for what you took."));
    screens.navigate(R.id.fuelAmountOptionDetailFragment, arguments);
    assertTrue(screens.texts(), screens.texts().contains("Pay after fuelling for what you took."));
  }
}
