/*
 * Robolectric tests of the pump QR scanner. setUp starts a backend, grants the camera, opens the
 * dashboard and navigates to the scanner, so every test begins on it. Camera.show feeds an image
 * built by PapScreens.qrCode to the scanner, and tests poll until the screen reacts. Passing null
 * shows nothing, which the tests use between codes and tearDown uses before stopping the backend.
 */
package hu.jalbenex.core.ui.pap.scanpumpqrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import backend.Backend;

import com.journeyapps.barcodescanner.Camera;

import cz.ixnorel.move.AppScreens;
import hu.jalbenex.core.R;
import hu.jalbenex.core.ui.pap.PapScreens;
import hu.jalbenex.core.ui.pap.scanpumpqrcode.popup.ConfirmPumpDialogFragment;
import hu.jalbenex.core.ui.pap.selectfuelamount.options.SelectFuelAmountOptionsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/** The dashboard's pump QR action opens the scanner; the camera sees the pump's code. */
@RunWith(RobolectricTestRunner.class)
public class ScanPumpQrCodeTest {

  private Backend backend;
  /**
   * Shared by setUp and the test methods; it is created anew for each test.
   */
  private PapScreens screens;

  @Before
  public void setUp() throws Exception {
    backend = AppScreens.startBackend();
    Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    screens = PapScreens.onDashboard(backend);
    Bundle arguments = new Bundle();
    arguments.putSerializable("screenConfig", ScanPumpQrCodeScreenConfig.DEFAULT);
    screens.navigate(R.integer.action_dashboard_to_scan_pump_qr_code, arguments);
  }

  @After
  public void tearDown() {
    Camera.show(null);
    backend.stop();
  }

  @Test
  public void scannedPumpIsOfferedForConfirmation() throws Exception {
    // Station st-201 with pump 2 in the path. The confirmation must then name the station and
    // "Pump 2", as the next checks require.
    Camera.show(PapScreens.qrCode("move://pump/v1/st-201/2/hu"));
    PapScreens.waitFor(() -> screens.current() instanceof ConfirmPumpDialogFragment);

    assertTrue(screens.texts(), screens.current() instanceof ConfirmPumpDialogFragment);
    assertTrue(screens.texts(), screens.texts().contains("Győr Szent István út"));
    assertTrue(screens.texts(), screens.texts().contains("Pump 2"));

    // "No, scan again": back at the scanner, which reads the next code it sees.
    Camera.show(null);
    // The image was cleared just before this, so the returning scanner has nothing to read until
    // pump 1's code is shown.
    screens.click(R.id.rescanButton);
    assertTrue(screens.current() instanceof ScanPumpQrCodeFragment);
    Camera.show(PapScreens.qrCode("move://pump/v1/st-201/1/hu"));
    PapScreens.waitFor(() -> screens.current() instanceof ConfirmPumpDialogFragment);
    assertTrue(screens.texts(), screens.texts().contains("Pump 1"));

    // The second pump confirmed goes on to its fuelling options.
    screens.click(R.id.confirmButton);
    // Confirming starts the move to the fuelling options; polling waits for that fragment before
    // its text is read.
    PapScreens.waitFor(() -> screens.current() instanceof SelectFuelAmountOptionsFragment);
    assertTrue(screens.texts(), screens.current() instanceof SelectFuelAmountOptionsFragment);
    // The options name the pump confirmed second, which shows the rescan replaced the first pump.
    assertTrue(screens.texts(), screens.texts().contains("Pump 1"));
  }

  @Test
  public void codesThatNameNoPumpAreRefused() throws Exception {
    // A link that is not a pump code must give the "not a pump" message.
    Camera.show(PapScreens.qrCode("https://example.com/menu"));
    PapScreens.waitFor(() -> screens.texts().contains("This is not a pump QR code"));
    assertTrue(screens.texts(), screens.texts().contains("This is not a pump QR code"));

    // The format and station are right, but pump 9 is expected to be missing from the station, so
    // the scanner must report that the pump can't be found.
    Camera.show(PapScreens.qrCode("move://pump/v1/st-201/9/hu"));
    PapScreens.waitFor(() -> screens.texts().contains("This pump can't be found"));
    assertTrue(screens.texts(), screens.texts().contains("This pump can't be found"));
    // The class is compared exactly, not with instanceof, so the scanner itself must still be
    // current with no confirmation over it.
    assertEquals(ScanPumpQrCodeFragment.class, screens.current().getClass());
  }

  @Test
  public void theCameraAllowedInTheSettingsAfterARefusalScansOnTheWayBack() throws Exception {
    // The scanner opened afresh, the camera refused at its prompt.
    screens.navController.popBackStack();
    // The scanner from setUp was popped just before this. Camera permission is now denied, so the
    // newly opened scanner has to request it.
    Shadows.shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
    Bundle arguments = new Bundle();
    arguments.putSerializable("screenConfig", ScanPumpQrCodeScreenConfig.DEFAULT);
    screens.navigate(R.integer.action_dashboard_to_scan_pump_qr_code, arguments);
    // Robolectric records the activity's last permission request. Replaying its request code with
    // PERMISSION_DENIED acts as the user refusing at the prompt.
    ShadowActivity.PermissionsRequest request = Shadows.shadowOf(screens.main).getLastRequestedPermission();
    screens.main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
        new int[] {PackageManager.PERMISSION_DENIED});
    AppScreens.idle();

    // Allowed in the system settings: back from them, the scanner reads the pump's code.
    Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    // After granting, the return from the system settings is imitated on the scanner fragment. Its
    // maximum lifecycle is lowered to STARTED and then raised to RESUMED, each committed at once
    // with commitNow. That drives it through a pause and a resume; setting RESUMED alone would
    // change nothing, since it is already resumed.
    Fragment scanner = screens.current();
    FragmentManager manager = scanner.getParentFragmentManager();
    manager.beginTransaction().setMaxLifecycle(scanner, Lifecycle.State.STARTED).commitNow();
    manager.beginTransaction().setMaxLifecycle(scanner, Lifecycle.State.RESUMED).commitNow();
    // With the camera now allowed, showing pump 2's code must lead to the confirmation.
    Camera.show(PapScreens.qrCode("move://pump/v1/st-201/2/hu"));
    PapScreens.waitFor(() -> screens.current() instanceof ConfirmPumpDialogFragment);
    assertTrue(screens.texts(), screens.current() instanceof ConfirmPumpDialogFragment);
  }
}
