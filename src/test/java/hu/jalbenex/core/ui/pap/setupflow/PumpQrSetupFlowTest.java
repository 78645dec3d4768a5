/*
 * Robolectric tests of setup started by a pump QR code, with SaveCardPaymentService hosted for
 * every test. The first test opens a pump link for customer c-1004. It goes through the intro, the
 * card form, the billing address, the PIN and the skipped biometric step. It then expects the
 * scanned pump's confirmation over the dashboard and continues to the options. The other two
 * navigate straight to the setup completion screen with a QRData argument. One uses a pump the
 * station lacks; the other cancels the confirmation.
 */
package hu.jalbenex.core.ui.pap.setupflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import backend.Backend;

import cz.ixnorel.move.AppScreens;
import hu.jalbenex.core.R;
import hu.jalbenex.core.payment.service.PaymentServices;
import hu.jalbenex.core.payment.service.SaveCardPaymentService;
import hu.jalbenex.core.ui.common.CorePinInputView;
import hu.jalbenex.core.ui.pap.PapScreens;
import hu.jalbenex.core.ui.pap.scanpumpqrcode.popup.ConfirmPumpDialogFragment;
import hu.jalbenex.core.ui.pap.selectfuelamount.options.SelectFuelAmountOptionsFragment;
import hu.jalbenex.core.util.PaymentUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** A pump's QR code scanned on home by a customer with no card yet: the payment setup, then the scanned pump. */
@RunWith(RobolectricTestRunner.class)
public class PumpQrSetupFlowTest {

  private Backend backend;

  @Before
  public void setUp() throws Exception {
    backend = AppScreens.startBackend();
    // The card is saved through this service class. Its form appears as an AlertDialog whose
    // fields the tests fill by tag.
    PaymentServices.host(SaveCardPaymentService.class);
  }

  @After
  public void tearDown() {
    backend.stop();
  }

  /**
   * Finds the EditText carrying the tag in the dialog's view tree. findViewWithTag returns null
   * when no view has the tag, so a wrong tag fails here with a NullPointerException.
   */
  private static void type(View fields, Object tag, String text) {
    ((EditText) fields.findViewWithTag(tag)).setText(text);
  }

  @Test
  public void theSetupFlowEndsOnTheScannedPumpsConfirmation() throws Exception {
    // Starts from a pump link for customer c-1004, not from the dashboard, so the pump's QR data
    // accompanies the setup flow.
    PapScreens screens = PapScreens.onPumpLink(backend, "tomas.horak@example.com", "c-1004", "move://pump/v1/st-201/2/hu");
    // The link must lead to the setup intro first, because this customer has no card yet.
    PapScreens.waitFor(() -> screens.navController.getCurrentDestination().getId() == R.id.setupFlowIntroFragment);

    screens.click(R.id.button);
    View fields = ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView();
    type(fields, "cardNumber", "5555 5555 5555 4444");
    type(fields, "expiryDate", "08/31");
    type(fields, "securityCode", "737");
    type(fields, "holderName", "Tomas Horak");
    ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    // The address form is filled only once the address step is current and its countries have
    // loaded.
    PapScreens.waitFor(() -> screens.navController.getCurrentDestination().getId() == R.id.addYourBillingAddressFragment
        && PapScreens.countriesLoaded(screens.main));
    ((EditText) screens.find(R.id.postalCodeInput)).setText("9021");
    ((EditText) screens.find(R.id.cityInput)).setText("Győr");
    ((EditText) screens.find(R.id.streetInput)).setText("Baross út");
    ((EditText) screens.find(R.id.houseNumberInput)).setText("3");
    // Lets the typed fields be processed on the main looper before save is pressed.
    AppScreens.idle();
    screens.click(R.id.saveButton);
    // The PIN step is reached only after the address is saved.
    PapScreens.waitFor(() -> screens.navController.getCurrentDestination().getId() == R.id.preSetupPinFragment);
    screens.click(R.id.button);
    CorePinInputView pad = (CorePinInputView) screens.find(R.id.pinInput);
    // Twelve key presses: the string 258025 twice. idle after each lets the pad handle one digit
    // before the next.
    for (char digit : "258025258025".toCharArray()) {
      pad.onKeyPressed(String.valueOf(digit));
      AppScreens.idle();
    }
    PapScreens.waitFor(() -> screens.navController.getCurrentDestination().getId() == R.id.biometricSetupFragment);
    screens.click(R.id.skipButton);
    // Skipping biometrics must land on the completion screen at once, with no wait.
    assertEquals(AppScreens.describe(screens.main), R.id.setupCompletedFragment, screens.navController.getCurrentDestination().getId());

    screens.click(R.id.button);
    PapScreens.waitFor(() -> screens.current() instanceof ConfirmPumpDialogFragment);
    assertTrue(AppScreens.describe(screens.main), screens.current() instanceof ConfirmPumpDialogFragment);
    assertTrue(screens.texts(), screens.texts().contains("Győr Szent István út"));
    // The entry below the confirmation is the dashboard, so the setup screens are gone from the
    // back stack.
    assertEquals(R.id.dashboardFragment, screens.navController.getPreviousBackStackEntry().getDestination().getId());

    screens.click(R.id.confirmButton);
    // Confirming moves to the options without a wait; the check runs right after the click.
    assertTrue(AppScreens.describe(screens.main), screens.current() instanceof SelectFuelAmountOptionsFragment);
  }

  @Test
  public void aScannedPumpTheStationLacksIsReportedAndTheButtonGoesHome() throws Exception {
    PapScreens screens = PapScreens.onDashboard(backend);
    Bundle args = new Bundle();
    // Pump 9 is a number the station is expected to lack.
    args.putSerializable("KEY_PUMP_QR", new PaymentUtils.QRData("st-201", 9, null));
    screens.navigate(R.id.setupCompletedFragment, args);

    screens.click(R.id.button);
    PapScreens.waitFor(() -> screens.texts().contains("This pump can't be found"));
    assertTrue(screens.texts(), screens.texts().contains("This pump can't be found"));
    // The error shows on the completion screen, which stays current.
    assertEquals(R.id.setupCompletedFragment, screens.navController.getCurrentDestination().getId());

    // The same button, pressed again after the error, goes to the dashboard.
    screens.click(R.id.button);
    assertEquals(R.id.dashboardFragment, screens.navController.getCurrentDestination().getId());
  }

  /** Back on the scanned pump's confirmation over home closes it: home stays, no scanner opens. */
  @Test
  public void backOnThePumpsConfirmationOverHomeStaysHome() throws Exception {
    PapScreens screens = PapScreens.onDashboard(backend);
    Bundle args = new Bundle();
    // Pump 2 exists, so pressing the completion button opens its confirmation.
    args.putSerializable("KEY_PUMP_QR", new PaymentUtils.QRData("st-201", 2, null));
    screens.navigate(R.id.setupCompletedFragment, args);
    screens.click(R.id.button);
    PapScreens.waitFor(() -> screens.current() instanceof ConfirmPumpDialogFragment);

    ((DialogFragment) screens.current()).requireDialog().cancel();
    AppScreens.idle();
    // After the cancel, the dashboard must be the current destination, not the scanner.
    assertEquals(AppScreens.describe(screens.main), R.id.dashboardFragment, screens.navController.getCurrentDestination().getId());
  }
}
