/*
 * A single Robolectric test leaves the scanner and confirms quitting. It grants the camera,
 * remembers the dashboard's destination id and opens the scanner from the dashboard through a
 * navigation action. It then presses the scanner's back button, checks the quit dialog and its
 * text, and confirms. The test passes once the navigation controller is back on the remembered
 * dashboard destination.
 */
package hu.jalbenex.core.ui.pap.quitfueling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.os.Bundle;

import backend.Backend;

import cz.ixnorel.move.AppScreens;
import hu.jalbenex.core.R;
import hu.jalbenex.core.ui.pap.PapScreens;
import hu.jalbenex.core.ui.pap.scanpumpqrcode.ScanPumpQrCodeScreenConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Leaving the pay-at-the-pump flow: the scanner's back button asks, and quitting returns to the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class QuitFuelingTest {

  private Backend backend;

  @Before
  public void setUp() throws Exception {
    backend = AppScreens.startBackend();
  }

  @After
  public void tearDown() {
    backend.stop();
  }

  @Test
  public void quittingFromTheScannerGoesBackToTheDashboard() throws Exception {
    // The camera is granted before the scanner opens, so no permission prompt comes between the
    // test and the scanner's back button.
    Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    PapScreens screens = PapScreens.onDashboard(backend);
    // The start destination's id is read at run time, so the final check compares against whatever
    // destination the dashboard really is.
    int dashboard = screens.navController.getCurrentDestination().getId();
    Bundle arguments = new Bundle();
    arguments.putSerializable("screenConfig", ScanPumpQrCodeScreenConfig.DEFAULT);
    // navigate takes the dashboard-to-scanner action id, held as an integer resource, along with
    // the screen config.
    screens.navigate(R.integer.action_dashboard_to_scan_pump_qr_code, arguments);

    screens.click(R.id.backButton);
    assertTrue(screens.texts(), screens.current() instanceof QuitFuelingDialogFragment);
    assertTrue(screens.texts(), screens.texts().contains("Quit fuelling?"));

    screens.click(R.id.confirmButton);
    // Returning to the dashboard can take more than one loop pass, so the test polls first. The
    // assertEquals that follows states the expected result with both ids.
    PapScreens.waitFor(() -> screens.navController.getCurrentDestination().getId() == dashboard);
    assertEquals(dashboard, screens.navController.getCurrentDestination().getId());
  }
}
