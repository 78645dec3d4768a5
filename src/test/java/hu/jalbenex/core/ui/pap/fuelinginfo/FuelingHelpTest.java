/*
 * Follows a pay-afterwards fuelling from a scanned QR code at station st-201, pump 1, within the
 * station's opening hours. The test scans a generated code and confirms the pump. It then picks
 * the second fuelling option and opens the help sheet over the pump's progress. While the sheet is
 * open it lets the app clock run until the pump finishes, then closes the sheet and expects the
 * post-fuelling payment overview. setUp grants the camera permission the scanner needs.
 */
package hu.jalbenex.core.ui.pap.fuelinginfo;

import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.os.Bundle;

import backend.Backend;

import com.journeyapps.barcodescanner.Camera;

import cz.ixnorel.move.AppScreens;
import hu.jalbenex.core.R;
import hu.jalbenex.core.ui.pap.PapScreens;
import hu.jalbenex.core.ui.pap.fuelinginfo.etc.FuelingInfoAssistanceDialogFragment;
import hu.jalbenex.core.ui.pap.postpayment.PostPaymentFuelingOverviewFragment;
import hu.jalbenex.core.ui.pap.scanpumpqrcode.ScanPumpQrCodeScreenConfig;
import hu.jalbenex.core.ui.pap.scanpumpqrcode.popup.ConfirmPumpDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Help while fuelling: at a station within its opening hours the help sheet points to the staff; the fuelling goes on under it. */
@RunWith(RobolectricTestRunner.class)
public class FuelingHelpTest {

  private Backend backend;

  @Before
  public void setUp() throws Exception {
    backend = AppScreens.startBackend();
    // The QR scanner needs the camera permission before it can start.
    Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
  }

  @After
  public void tearDown() {
    backend.stop();
  }

  @Test
  public void helpAtAnOpenStationPointsToTheStaff() throws Exception {
    PapScreens screens = PapScreens.onDashboard(backend);
    Bundle arguments = new Bundle();
    // The scanner screen requires a config argument under this key; the default config is passed.
    arguments.putSerializable("screenConfig", ScanPumpQrCodeScreenConfig.DEFAULT);
    // Opens the scanner by the dashboard's navigation action, as its tile does.
    screens.navigate(R.integer.action_dashboard_to_scan_pump_qr_code, arguments);
    // qrCode draws the pump's link into a 200×200 bitmap, and Camera.show puts that picture in
    // front of the scanner.
    Camera.show(PapScreens.qrCode("move://pump/v1/st-201/1/hu"));
    PapScreens.waitFor(() -> screens.current() instanceof ConfirmPumpDialogFragment);
    // The picture is taken away once the confirm dialog is up.
    Camera.show(null);
    screens.click(R.id.confirmButton);
    // The second option is paying after fuelling, which leads straight to the pump's progress.
    screens.click(R.id.secondRadio);
    screens.click(R.id.button);
    PapScreens.waitFor(() -> screens.current() instanceof FuelingInfoFragment);

    // The menu button on the pump's progress opens the help sheet.
    screens.click(R.id.menuButton);
    assertTrue(screens.texts(), screens.current() instanceof FuelingInfoAssistanceDialogFragment);
    assertTrue(screens.texts(), screens.texts().contains("staff can help"));

    // The pump finishes while the help is open: closed, the fuelling goes on to its payment.
    PapScreens.waitFor(() -> false);
    // The wait just above never meets its condition, so it runs all 2000 steps: 300 steps of 100
    // ms move the app clock 30 s, and the rest run the looper without moving it. This click then
    // closes the help sheet.
    screens.click(R.id.button);
    // With the pump finished under the sheet, the flow goes on to the payment for what was taken.
    PapScreens.waitFor(() -> screens.current() instanceof PostPaymentFuelingOverviewFragment);
    assertTrue(screens.texts(), screens.current() instanceof PostPaymentFuelingOverviewFragment);
  }
}
