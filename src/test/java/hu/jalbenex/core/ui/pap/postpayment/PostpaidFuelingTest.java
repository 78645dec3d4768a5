/*
 * Runs whole post-paid fuellings on the app's screens against a backend started for each test. A
 * pump is opened by its link or scanned again in the app and reserved, and the fuelling is then
 * paid with the PIN, left and resumed from the home feed's ongoing fuelling dialog, refused,
 * released or recreated. The shared field screens starts null, and scanPump uses that to choose
 * the link for the first pump. Tests that start on the dashboard set screens first, so their scan
 * goes through the in-app scanner. fuelAtPumpOne and enterPin are the steps most tests share.
 */
package hu.jalbenex.core.ui.pap.postpayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import backend.Backend;

import com.journeyapps.barcodescanner.Camera;

import cz.ixnorel.move.AppScreens;
import hu.jalbenex.core.R;
import hu.jalbenex.core.data.network.model.payment.FuelTransactionState;
import hu.jalbenex.core.domain.model.pap.fuelinginfo.FuelingInfoData;
import hu.jalbenex.core.payment.service.FuelingPaymentService;
import hu.jalbenex.core.payment.service.PaymentServices;
import hu.jalbenex.core.ui.common.CorePinInputView;
import hu.jalbenex.core.ui.pap.PapScreens;
import hu.jalbenex.core.ui.pap.error.PapPollingErrorFragment;
import hu.jalbenex.core.ui.pap.fuelinginfo.FuelingInfoFragment;
import hu.jalbenex.core.ui.pap.fuelinginfo.FuelingInfoFragmentArgs;
import hu.jalbenex.core.ui.pap.fuelinginfo.etc.UnableToReservePumpFragment;
import hu.jalbenex.core.ui.pap.ongoing.AlreadyPaidFragment;
import hu.jalbenex.core.ui.pap.ongoing.OngoingTransactionDialogData;
import hu.jalbenex.core.ui.pap.pin.PinInputFragment;
import hu.jalbenex.core.ui.pap.pin.reset.PinResetFragment;
import hu.jalbenex.core.ui.pap.quitfueling.QuitFuelingDialogFragment;
import hu.jalbenex.core.ui.pap.scanpumpqrcode.ScanPumpQrCodeFragment;
import hu.jalbenex.core.ui.pap.scanpumpqrcode.ScanPumpQrCodeScreenConfig;
import hu.jalbenex.core.ui.pap.scanpumpqrcode.popup.ConfirmPumpDialogFragment;
import hu.jalbenex.core.ui.pap.selectfuelamount.paymentauthfailed.PaymentAuthFailedDialogFragment;
import hu.jalbenex.core.ui.pap.summary.SummaryFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** A whole post-paid fuelling: the scanned pump, pay after fuelling, the pump's progress, the total paid with card and PIN, the receipt. */
@RunWith(RobolectricTestRunner.class)
public class PostpaidFuelingTest {

  private Backend backend;
  /**
   * Null until a test opens the app. It is replaced after a recreate, since each wrapper holds the
   * activity it was made for.
   */
  private PapScreens screens;

  @Before
  public void setUp() throws Exception {
    backend = AppScreens.startBackend();
    // Granting CAMERA lets the QR scanner screen open without a permission request.
    Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    PaymentServices.host(FuelingPaymentService.class);
  }

  @After
  public void tearDown() {
    backend.stop();
  }

  /** The app opened on the pump's link by Anna (set up already), or, in the app already, the pump scanned again. */
  private void scanPump(int pump) throws Exception {
    // With no screens yet, the app is launched on the pump's link with the customer signed in, and
    // the confirm dialog is the first screen waited for.
    if (screens == null) {
      screens = PapScreens.onPumpLink(backend, "anna.novak@example.com", "c-1001", "move://pump/v1/st-201/" + pump + "/hu");
      PapScreens.waitFor(() -> screens.current() instanceof ConfirmPumpDialogFragment);
      screens.click(R.id.confirmButton);
      return;
    }
    // In the app already, the scanner opens from the dashboard with the default configuration and
    // the pump's QR code is shown to the camera. Once the confirm dialog appears, the camera is
    // shown nothing again.
    Bundle arguments = new Bundle();
    arguments.putSerializable("screenConfig", ScanPumpQrCodeScreenConfig.DEFAULT);
    screens.navigate(R.integer.action_dashboard_to_scan_pump_qr_code, arguments);
    Camera.show(PapScreens.qrCode("move://pump/v1/st-201/" + pump + "/hu"));
    PapScreens.waitFor(() -> screens.current() instanceof ConfirmPumpDialogFragment);
    Camera.show(null);
    screens.click(R.id.confirmButton);
  }

  /** Pump 1 reserved for a full tank, to be paid after fuelling: the fuelling as its progress screen has it. */
  private FuelingInfoData fuelAtPumpOne() throws Exception {
    scanPump(1);
    screens.click(R.id.secondRadio);
    screens.click(R.id.button);
    PapScreens.waitFor(() -> screens.current() instanceof FuelingInfoFragment);
    // The fuelling is read back from the progress screen's navigation arguments, so a test can
    // later reopen it by its transaction id and payment bundle.
    return FuelingInfoFragmentArgs.fromBundle(screens.current().requireArguments()).getFuelingInfoData();
  }

  private void enterPin() {
    // Each digit goes straight to the pad's onKeyPressed, one call per character. The idle
    // afterwards lets the typed PIN's handling run before the caller starts waiting.
    CorePinInputView pad = (CorePinInputView) screens.find(R.id.pinInput);
    for (char digit : "123456".toCharArray()) {
      pad.onKeyPressed(String.valueOf(digit));
    }
    AppScreens.idle();
  }

  @Test
  public void scannedPumpIsFuelledThenPaidToTheReceipt() throws Exception {
    scanPump(1);
    screens.click(R.id.secondRadio);
    screens.click(R.id.button);

    PapScreens.waitFor(() -> screens.current() instanceof FuelingInfoFragment);
    assertTrue(screens.texts(), screens.current() instanceof FuelingInfoFragment);
    // The wait needs both the overview and its enabled action button, which the test clicks later.
    PapScreens.waitFor(() -> screens.current() instanceof PostPaymentFuelingOverviewFragment
        && screens.find(R.id.actionButton).isEnabled());
    // a full tank of 45.5 l at 5.99 Ft/l
    assertTrue(screens.texts(), screens.texts().contains("Total: 272.55 Ft"));
    // The total checked above is 45.5 × 5.99 = 272.545, shown to two decimals as 272.55; the card
    // line is the default card masked to its last four digits.
    assertTrue(screens.texts(), screens.texts().contains("visa •••• 1111"));

    screens.click(R.id.actionButton);
    PapScreens.waitFor(() -> screens.current() instanceof PinInputFragment);
    enterPin();
    // The wait needs both the summary and "Paid" in its texts before the assertions read them.
    PapScreens.waitFor(() -> screens.current() instanceof SummaryFragment && screens.texts().contains("Paid"));
    assertTrue(screens.texts(), screens.texts().contains("Paid"));
    assertTrue(screens.texts(), screens.texts().contains("Total: 272.55 Ft"));
  }

  @Test
  public void pumpOutOfOrderCantBeReservedAndAnotherIsScanned() throws Exception {
    // Pump 3 cannot be reserved, so the flow ends on the screen naming it, and retry opens the
    // scanner.
    scanPump(3);
    screens.click(R.id.secondRadio);
    screens.click(R.id.button);

    PapScreens.waitFor(() -> screens.current() instanceof UnableToReservePumpFragment);
    assertTrue(screens.texts(), screens.texts().contains("Pump 3"));
    screens.click(R.id.retryButton);
    assertTrue(screens.texts(), screens.current() instanceof ScanPumpQrCodeFragment);
    // The pump that could not be reserved is left behind: back from the scanner is home.
    assertEquals(R.id.dashboardFragment, screens.navController.getPreviousBackStackEntry().getDestination().getId());
  }

  @Test
  public void recreatedTheFuellingsPaymentStillPaysWithTheCard() throws Exception {
    scanPump(1);
    screens.click(R.id.secondRadio);
    screens.click(R.id.button);
    PapScreens.waitFor(() -> screens.current() instanceof PostPaymentFuelingOverviewFragment
        && screens.find(R.id.actionButton).isEnabled());

    // The activity is recreated on the overview. PapScreens.of wraps the new activity, and the
    // card and enabled button must come back there.
    screens = PapScreens.of(AppScreens.recreate(screens.main));
    PapScreens.waitFor(() -> screens.find(R.id.actionButton).isEnabled());
    assertTrue(screens.texts(), screens.texts().contains("visa •••• 1111"));
    assertTrue(screens.find(R.id.actionButton).isEnabled());
  }

  @Test
  public void recreatedWhileThePinIsAskedTheFuellingIsStillPaid() throws Exception {
    fuelAtPumpOne();
    PapScreens.waitFor(() -> screens.current() instanceof PostPaymentFuelingOverviewFragment
        && screens.find(R.id.actionButton).isEnabled());
    screens.click(R.id.actionButton);
    PapScreens.waitFor(() -> screens.current() instanceof PinInputFragment);

    // Recreated while the PIN is asked, the PIN typed on the new activity's pad still pays the
    // fuelling.
    screens = PapScreens.of(AppScreens.recreate(screens.main));
    enterPin();
    PapScreens.waitFor(() -> screens.current() instanceof SummaryFragment && screens.texts().contains("Paid"));
    assertTrue(screens.texts(), screens.texts().contains("Paid"));
  }

  @Test
  public void cardTheBankRefusesLeavesTheFuellingUnpaid() throws Exception {
    screens = PapScreens.onDashboard(backend);
    // Written after onDashboard, this entry makes CARD-1001-2 the default card. Because screens is
    // already set, scanPump takes the in-app scanner.
    RuntimeEnvironment.getApplication().getSharedPreferences("persistent-data", Context.MODE_PRIVATE).edit()
        .putString("KEY_CUSTOMER", "{\"customerID\":\"c-1001\",\"defaultPaymentCardId\":\"CARD-1001-2\"}")
        .commit();
    scanPump(2);
    screens.click(R.id.secondRadio);
    screens.click(R.id.button);
    PapScreens.waitFor(() -> screens.current() instanceof PostPaymentFuelingOverviewFragment
        && screens.find(R.id.actionButton).isEnabled());
    assertTrue(screens.texts(), screens.texts().contains("mc •••• 0004"));

    screens.click(R.id.actionButton);
    PapScreens.waitFor(() -> screens.current() instanceof PinInputFragment);
    enterPin();
    PapScreens.waitFor(() -> screens.current() instanceof PaymentAuthFailedDialogFragment);
    // The refusal reason shows in the failure dialog, and its button returns to the overview with
    // the fuelling unpaid.
    assertTrue(screens.texts(), screens.texts().contains("NOT_ENOUGH_BALANCE"));
    screens.click(R.id.button);
    assertTrue(screens.texts(), screens.current() instanceof PostPaymentFuelingOverviewFragment);
  }

  @Test
  public void fuellingLeftForTheHomeFeedIsResumedToItsPayment() throws Exception {
    FuelingInfoData fuelling = fuelAtPumpOne();
    // Popping back to the graph's start destination, not inclusive, leaves the dashboard on top as
    // if the user went home.
    screens.navController.popBackStack(screens.navController.getGraph().getStartDestinationId(), false);
    AppScreens.idle();

    Bundle arguments = new Bundle();
    // The dialog gets what the home feed would give it: the fuelling's id, READY_TO_FUEL and its
    // payment bundle. Its button resumes to the overview with the same total.
    arguments.putParcelable("data", new OngoingTransactionDialogData(
        fuelling.getFuelTransactionId(), FuelTransactionState.READY_TO_FUEL, fuelling.getPaymentBundle()));
    screens.navigate(R.integer.action_dashboard_to_ongoing_transaction_dialog, arguments);
    assertTrue(screens.texts(), screens.texts().contains("Pump 1"));
    screens.click(R.id.button);
    PapScreens.waitFor(() -> screens.current() instanceof PostPaymentFuelingOverviewFragment
        && screens.find(R.id.actionButton).isEnabled());
    assertTrue(screens.texts(), screens.texts().contains("Total: 272.55 Ft"));
  }

  @Test
  public void receiptTheBackendCantGiveShowsThePollingErrorAndGoesHome() throws Exception {
    FuelingInfoData fuelling = fuelAtPumpOne();
    screens.navController.popBackStack(screens.navController.getGraph().getStartDestinationId(), false);
    AppScreens.idle();
    // The backend is stopped before the dialog resumes the fuelling, so the polling error is
    // shown, and its button goes to the dashboard.
    backend.stop();

    screens.navigate(R.integer.action_dashboard_to_ongoing_transaction_dialog, waitingForPayment(fuelling));
    screens.click(R.id.button);
    PapScreens.waitFor(() -> screens.current() instanceof PapPollingErrorFragment);
    assertTrue(screens.texts(), screens.texts().contains("Your fuelling is recorded; it will be settled with your card once the pump answers."));
    screens.click(R.id.button);
    assertEquals(R.id.dashboardFragment, screens.navController.getCurrentDestination().getId());
  }

  /** The ongoing fuelling's dialog, as the home feed opens it for one waiting for its payment. */
  private static Bundle waitingForPayment(FuelingInfoData fuelling) {
    Bundle arguments = new Bundle();
    arguments.putParcelable("data", new OngoingTransactionDialogData(
        fuelling.getFuelTransactionId(), FuelTransactionState.WAITING_FOR_PAYMENT, fuelling.getPaymentBundle()));
    return arguments;
  }

  @Test
  public void cardsThatCannotBeLoadedForTheTotalShowTheErrorNotTheLoadingView() throws Exception {
    FuelingInfoData fuelling = fuelAtPumpOne();
    PapScreens.waitFor(() -> screens.current() instanceof PostPaymentFuelingOverviewFragment
        && screens.find(R.id.actionButton).isEnabled());
    screens.navController.popBackStack(screens.navController.getGraph().getStartDestinationId(), false);
    AppScreens.idle();

    screens.navigate(R.integer.action_dashboard_to_ongoing_transaction_dialog, waitingForPayment(fuelling));
    // The click runs while the test holds the backend object's monitor, so any backend code
    // synchronised on that object waits until the block ends.
    synchronized (backend) {
      screens.click(R.id.button);
    }
    // The receipt's answer waits for the main thread, which asks for the cards only once let run: the backend goes first.
    for (int i = 0; i < 500 && Shadows.shadowOf(Looper.getMainLooper()).isIdle(); i++) {
      Thread.sleep(10);
    }
    Thread.sleep(300);
    backend.stop();
    PapScreens.waitFor(() -> screens.texts().contains("Something went wrong"));
    assertTrue(screens.texts(), screens.texts().contains("Total: 272.55 Ft"));
    // The error must replace the loading overlay, not sit under it.
    assertFalse(screens.find(R.id.loadingOverlay).isShown());
  }

  @Test
  public void fuellingPaidMeanwhileIsResumedToTheAlreadyPaidNotice() throws Exception {
    FuelingInfoData fuelling = fuelAtPumpOne();
    PapScreens.waitFor(() -> screens.current() instanceof PostPaymentFuelingOverviewFragment
        && screens.find(R.id.actionButton).isEnabled());
    screens.click(R.id.actionButton);
    PapScreens.waitFor(() -> screens.current() instanceof PinInputFragment);
    enterPin();
    PapScreens.waitFor(() -> screens.current() instanceof SummaryFragment && screens.texts().contains("Paid"));
    screens.navController.popBackStack(screens.navController.getGraph().getStartDestinationId(), false);
    AppScreens.idle();

    // The home feed still offered the fuelling as waiting for its payment.
    screens.navigate(R.integer.action_dashboard_to_ongoing_transaction_dialog, waitingForPayment(fuelling));
    screens.click(R.id.button);
    PapScreens.waitFor(() -> screens.current() instanceof AlreadyPaidFragment);
    assertTrue(screens.texts(), screens.texts().contains("already paid"));
    screens.click(R.id.doneButton);
    assertEquals(R.id.dashboardFragment, screens.navController.getCurrentDestination().getId());
  }

  @Test
  public void quittingBeforeFuellingReleasesThePump() throws Exception {
    scanPump(1);
    screens.click(R.id.secondRadio);
    screens.click(R.id.button);
    PapScreens.waitFor(() -> screens.current() instanceof FuelingInfoFragment);
    screens.click(R.id.backButton);
    assertTrue(screens.texts(), screens.current() instanceof QuitFuelingDialogFragment);
    screens.click(R.id.confirmButton);
    // The condition is never met, so this returns only when waitFor gives up, leaving time for the
    // quit to take effect before the pump is scanned again.
    PapScreens.waitFor(() -> false);

    // The pump is free again: a new post-paid fuelling reserves it.
    scanPump(1);
    screens.click(R.id.secondRadio);
    screens.click(R.id.button);
    // Waiting on either screen also ends the wait when the reservation fails, and the assertion
    // then shows which screen appeared.
    PapScreens.waitFor(() -> screens.current() instanceof FuelingInfoFragment || screens.current() instanceof UnableToReservePumpFragment);
    assertTrue(screens.texts(), screens.current() instanceof FuelingInfoFragment);
  }

  @Test
  public void customerWithoutAPinSetsOneBeforeThePumpIsReserved() throws Exception {
    // Customer c-1002 is signed in for this test, and reserving the pump is expected to lead to
    // the PIN reset screen first.
    screens = PapScreens.onDashboard(backend, "petr.dvorak@example.com", "c-1002");
    scanPump(1);
    screens.click(R.id.secondRadio);
    screens.click(R.id.button);
    PapScreens.waitFor(() -> screens.current() instanceof PinResetFragment);
    assertTrue(screens.texts(), screens.current() instanceof PinResetFragment);
  }
}
