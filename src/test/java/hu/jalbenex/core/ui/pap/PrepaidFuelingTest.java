/*
 * Drives the prepaid pay-at-the-pump flow end to end under Robolectric, against a backend started
 * locally for each test, through the PapScreens helper. Most tests reach the order overview
 * through orderTenThousandAt. From there they pay with the PIN, change the card or billing
 * address, recreate the activity, or stop or reseed the backend. They then assert on the fragment
 * on top, the navigation back stack and the visible texts. The payment service is hosted in setUp
 * before any screen opens. Each assertion passes screens.texts() as its message, so a failure
 * prints what the screen showed.
 */
package hu.jalbenex.core.ui.pap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import cz.ixnorel.move.AppScreens;
import hu.jalbenex.core.R;
import hu.jalbenex.core.payment.service.FuelingPaymentService;
import hu.jalbenex.core.payment.service.PaymentServices;
import hu.jalbenex.core.ui.common.CorePinInputView;
import hu.jalbenex.core.ui.pap.dialog.ResetYourPinDialogFragment;
import hu.jalbenex.core.ui.pap.fuelinginfo.FuelingInfoFragment;
import hu.jalbenex.core.ui.pap.fuelinginfo.etc.UnableToReservePumpFragment;
import hu.jalbenex.core.ui.pap.overview.FuelingOverviewFragment;
import hu.jalbenex.core.ui.pap.pin.PinInputFragment;
import hu.jalbenex.core.ui.pap.pin.reset.PinResetFragment;
import hu.jalbenex.core.ui.pap.scanpumpqrcode.popup.ConfirmPumpDialogFragment;
import hu.jalbenex.core.ui.pap.selectbillingaddress.SelectBillingAddressFragment;
import hu.jalbenex.core.ui.pap.selectfuelamount.paymentauthfailed.PaymentAuthFailedDialogFragment;
import hu.jalbenex.core.ui.pap.selectstoredcard.SelectStoredCardFragment;
import hu.jalbenex.core.ui.pap.summary.SummaryFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A whole prepaid fuelling from the pump's link: the pump, the amount, the card and PIN, the pump's progress, the receipt. */
@RunWith(RobolectricTestRunner.class)
public class PrepaidFuelingTest {

  /**
   * Reassigned by the test that reseeds the backend, so tearDown stops whichever backend is
   * running last.
   */
  private Backend backend;
  /**
   * Set by each test from its own way in (pump link or recreation); all later clicks and lookups
   * go through it.
   */
  private PapScreens screens;

  @Before
  public void setUp() throws Exception {
    backend = AppScreens.startBackend();
    // Done before any screen starts, so the payment screens find the fuelling payment service
    // already hosted.
    PaymentServices.host(FuelingPaymentService.class);
  }

  @After
  public void tearDown() {
    backend.stop();
  }

  /**
   * The app opened on pump 2's code by Anna, set up for paying at the pump already (a card and a PIN): no setup, the
   * pump is confirmed and 10000 Ft ordered: the order overview.
   */
  private void orderTenThousandAtPumpTwo() throws Exception {
    orderTenThousandAt(2);
  }

  /**
   * Reaches the order overview for the seeded customer c-1001 at the given pump of station st-201
   * with 10000 Ft ordered; the pump number is the only input, so tests can pick a pump the backend
   * treats differently.
   */
  private void orderTenThousandAt(int pump) throws Exception {
    // onPumpLink starts the splash screen with this link and follows every activity it starts in
    // turn, so screens is bound to the screen where that chain ends.
    screens = PapScreens.onPumpLink(backend, "anna.novak@example.com", "c-1001", "move://pump/v1/st-201/" + pump + "/hu");
    PapScreens.waitFor(() -> screens.current() instanceof ConfirmPumpDialogFragment);
    // The confirm dialog must sit directly above the dashboard: the link opened the pump flow on
    // top of the home screen, not as a separate stack.
    assertEquals(R.id.dashboardFragment, screens.navController.getPreviousBackStackEntry().getDestination().getId());
    screens.click(R.id.confirmButton);

    // Continues from the fuelling options with the first option left selected (paying in advance);
    // the pay-afterwards tests click the second radio before this button.
    screens.click(R.id.button);
    // Typing waits until the amount screen's list has its adapter, which shows the screen has
    // bound its loaded content.
    PapScreens.waitFor(() -> ((RecyclerView) screens.find(R.id.recyclerView)).getAdapter() != null);
    ((EditText) screens.find(R.id.amountEditText)).setText("10000");
    screens.click(R.id.amountConfirmButton);

    // Both parts matter: the pay button is enabled only once the overview has its data, so the
    // card text asserted below is the one loaded from the backend.
    PapScreens.waitFor(() -> screens.current() instanceof FuelingOverviewFragment && screens.find(R.id.payButton).isEnabled());
    assertTrue(screens.texts(), screens.texts().contains("Amount: 10000 Ft"));
    assertTrue(screens.texts(), screens.texts().contains("visa •••• 1111"));
  }

  @Test
  public void scannedPumpIsPaidInAdvanceAndFuelledToTheReceipt() throws Exception {
    orderTenThousandAtPumpTwo();

    // Paying asks for the PIN before anything is sent to the pump.
    screens.click(R.id.payButton);
    PapScreens.waitFor(() -> screens.current() instanceof PinInputFragment);
    assertTrue(screens.texts(), screens.current() instanceof PinInputFragment);
    // Each digit goes through the pad's own key handler, as taps would; after the sixth digit the
    // pad submits the PIN.
    CorePinInputView pad = (CorePinInputView) screens.find(R.id.pinInput);
    for (char digit : "123456".toCharArray()) {
      pad.onKeyPressed(String.valueOf(digit));
    }
    // Drains the main looper so the work posted by the sixth key press runs before the wait
    // starts.
    AppScreens.idle();

    PapScreens.waitFor(() -> screens.current() instanceof FuelingInfoFragment);
    assertTrue(screens.texts(), screens.current() instanceof FuelingInfoFragment);
    // The order is paid: back from the pump's progress is home, not the order again.
    assertEquals(R.id.dashboardFragment, screens.navController.getPreviousBackStackEntry().getDestination().getId());
    // waitFor advances the app clock by 100 ms a step, which carries the pump's progress through
    // fuelling to the receipt; "Paid" is checked in the wait too, so the summary is not read
    // before its payment state arrives.
    PapScreens.waitFor(() -> screens.current() instanceof SummaryFragment && screens.texts().contains("Paid"));
    assertTrue(screens.texts(), screens.texts().contains("Paid"));
    assertTrue(screens.texts(), screens.texts().contains("Total: 234.93 Ft"));
    assertTrue(screens.texts(), screens.texts().contains("Győr Szent István út"));
    // The receipt's date line holds the day of the fuelling.
    assertTrue(screens.texts(), screens.texts().contains(java.time.LocalDate.now().toString()));
  }

  @Test
  public void aPumpThatCannotBeReservedIsReportedAsSuch() throws Exception {
    // Pump 3 is out of order: the payment can't reserve it (503).
    orderTenThousandAt(3);
    screens.click(R.id.payButton);
    PapScreens.waitFor(() -> screens.current() instanceof PinInputFragment);
    CorePinInputView pad = (CorePinInputView) screens.find(R.id.pinInput);
    for (char digit : "123456".toCharArray()) {
      pad.onKeyPressed(String.valueOf(digit));
    }
    // Waiting for either outcome ends the wait as soon as one appears, so if the payment dialog
    // shows instead, the assertion below fails at once rather than after the full wait.
    PapScreens.waitFor(() -> screens.current() instanceof UnableToReservePumpFragment
        || screens.current() instanceof PaymentAuthFailedDialogFragment);
    assertTrue(screens.texts(), screens.current() instanceof UnableToReservePumpFragment);
  }

  @Test
  public void pinWrongThreeTimesIsBlockedAndThePromptOpensItsReset() throws Exception {
    orderTenThousandAtPumpTwo();
    screens.click(R.id.payButton);
    PapScreens.waitFor(() -> screens.current() instanceof PinInputFragment);
    // Three wrong six-digit PINs in a row; each round repeats the same pad input and wait.
    for (int attempt = 0; attempt < 3; attempt++) {
      // Looked up again each round, so the pad typed into is the one on screen after the previous
      // answer.
      CorePinInputView pad = (CorePinInputView) screens.find(R.id.pinInput);
      for (char digit : "999999".toCharArray()) {
        pad.onKeyPressed(String.valueOf(digit));
      }
      AppScreens.idle();
      // Each wrong answer ends either by leaving the PIN screen or by hiding its loading overlay
      // again; the next round starts only then, so it never types while the previous check is
      // still running.
      PapScreens.waitFor(() -> !(screens.current() instanceof PinInputFragment)
          || screens.find(R.id.loadingOverlay).getVisibility() != android.view.View.VISIBLE);
    }
    // After the third refusal the reset prompt replaces the PIN screen; its confirm button leads
    // to the PIN reset.
    PapScreens.waitFor(() -> screens.current() instanceof ResetYourPinDialogFragment);
    assertTrue(screens.texts(), screens.texts().contains("Forgot your PIN?"));
    screens.click(R.id.confirmButton);
    assertTrue(screens.texts(), screens.current() instanceof PinResetFragment);
  }

  @Test
  public void cardsThatCannotBeLoadedAreReportedOnTheOrderAndItsCardList() throws Exception {
    screens = PapScreens.onPumpLink(backend, "anna.novak@example.com", "c-1001", "move://pump/v1/st-201/2/hu");
    PapScreens.waitFor(() -> screens.current() instanceof ConfirmPumpDialogFragment);
    screens.click(R.id.confirmButton);
    screens.click(R.id.button);
    PapScreens.waitFor(() -> ((RecyclerView) screens.find(R.id.recyclerView)).getAdapter() != null);
    ((EditText) screens.find(R.id.amountEditText)).setText("10000");
    // The backend stops after the amount screen has loaded but before the amount is confirmed, so
    // only the overview's requests fail.
    backend.stop();
    screens.click(R.id.amountConfirmButton);

    PapScreens.waitFor(() -> screens.current() instanceof FuelingOverviewFragment && screens.texts().contains("Something went wrong."));
    assertTrue(screens.texts(), screens.texts().contains("Something went wrong."));
    // On failure the overview shows its error text and takes its loading view away rather than
    // leaving it over the screen.
    assertEquals(android.view.View.GONE, screens.find(R.id.loading).getVisibility());

    // The card list can't load them either: it says so.
    screens.click(R.id.cardText);
    PapScreens.waitFor(() -> screens.current() instanceof SelectStoredCardFragment && screens.texts().contains("Something went wrong."));
    assertTrue(screens.texts(), screens.texts().contains("Something went wrong."));
    // The card list, reached while the backend is still down, also ends with its loading overlay
    // hidden.
    assertEquals(android.view.View.GONE, screens.find(R.id.loadingOverlay).getVisibility());

    // Back on the order, it is not hidden behind its loading view again.
    ((androidx.activity.ComponentActivity) screens.main).getOnBackPressedDispatcher().onBackPressed();
    // Returning from the card list reloads the overview; the wait requires its loading view to be
    // gone again, not just the fragment back.
    PapScreens.waitFor(() -> screens.current() instanceof FuelingOverviewFragment
        && screens.find(R.id.loading).getVisibility() == android.view.View.GONE);
    assertTrue(screens.texts(), screens.current() instanceof FuelingOverviewFragment);
    assertEquals(android.view.View.GONE, screens.find(R.id.loading).getVisibility());
  }

  @Test
  public void recreatedTheOrderStillPaysWithTheCard() throws Exception {
    orderTenThousandAtPumpTwo();
    // Recreation replaces the activity, so a new PapScreens is bound to the new one; the old
    // navController belongs to the destroyed activity.
    screens = PapScreens.of(AppScreens.recreate(screens.main));

    // The recreated overview has to load again before its pay button is enabled.
    PapScreens.waitFor(() -> screens.find(R.id.payButton).isEnabled());
    assertTrue(screens.texts(), screens.texts().contains("visa •••• 1111"));
    assertTrue(screens.find(R.id.payButton).isEnabled());
  }

  @Test
  public void recreatedWhileThePinIsAskedTheOrderIsStillPaid() throws Exception {
    orderTenThousandAtPumpTwo();
    screens.click(R.id.payButton);
    PapScreens.waitFor(() -> screens.current() instanceof PinInputFragment);

    // The activity is recreated while the PIN is asked; the pad is then found on the recreated PIN
    // screen, and the payment must still go on to the pump's progress.
    screens = PapScreens.of(AppScreens.recreate(screens.main));
    CorePinInputView pad = (CorePinInputView) screens.find(R.id.pinInput);
    for (char digit : "123456".toCharArray()) {
      pad.onKeyPressed(String.valueOf(digit));
    }
    PapScreens.waitFor(() -> screens.current() instanceof FuelingInfoFragment);
    assertTrue(screens.texts(), screens.current() instanceof FuelingInfoFragment);
  }

  @Test
  public void aCustomerWithoutAPinSetsOneBeforePaying() throws Exception {
    orderTenThousandAtPumpTwo();
    // The PIN is removed on the backend after the overview has loaded, so it is the pay step that
    // finds no PIN and opens the PIN setup.
    backend.forgetPin("anna.novak@example.com");
    screens.click(R.id.payButton);
    PapScreens.waitFor(() -> screens.current() instanceof PinResetFragment);
    assertTrue(screens.texts(), screens.current() instanceof PinResetFragment);
  }

  @Test
  public void anotherBillingAddressIsChosenForThePayment() throws Exception {
    orderTenThousandAtPumpTwo();
    // Waits for the default billing address to appear before opening the address list.
    PapScreens.waitFor(() -> screens.texts().contains("Anna Novak, 12000, Praha"));
    // An address tapped and left with back is not chosen.
    screens.click(R.id.billingAddressText);
    ((RecyclerView) screens.find(R.id.addressList)).findViewHolderForAdapterPosition(1).itemView.performClick();
    ((androidx.activity.ComponentActivity) screens.main).getOnBackPressedDispatcher().onBackPressed();
    // Only the back press has run here; the confirm button was never clicked, so the overview must
    // still show the first address.
    AppScreens.idle();
    assertTrue(screens.texts(), screens.current() instanceof FuelingOverviewFragment);
    assertTrue(screens.texts(), screens.texts().contains("Anna Novak, 12000, Praha"));

    screens.click(R.id.billingAddressText);
    assertTrue(screens.texts(), screens.current() instanceof SelectBillingAddressFragment);
    // The tick marks the address currently chosen for the order.
    assertTrue(screens.texts(), screens.texts().contains("✓ Anna Novak, 12000, Praha"));

    RecyclerView list = (RecyclerView) screens.find(R.id.addressList);
    // Position 1 is the second address in the list; tapping it moves the tick, and the button
    // below confirms it.
    list.findViewHolderForAdapterPosition(1).itemView.performClick();
    AppScreens.idle();
    assertTrue(screens.texts(), screens.texts().contains("✓ Anna Novak, 11000, Praha"));
    screens.click(R.id.button);

    assertTrue(screens.texts(), screens.current() instanceof FuelingOverviewFragment);
    assertTrue(screens.texts(), screens.texts().contains("Anna Novak, 11000, Praha"));
  }

  @Test
  public void theCardChosenStaysWhenTheBillingAddressesCouldNotBeLoaded() throws Exception {
    // The default backend is stopped and a new one started with a copy of the seed in which each
    // customer's billing addresses are a plain string instead of their data, so loading them
    // fails.
    backend.stop();
    JsonObject seed = Backend.seed();
    for (JsonElement each : seed.getAsJsonArray("customers")) {
      // Every customer in the seed gets the same unusable value, whichever one the app loads.
      each.getAsJsonObject().addProperty("billingAddresses", "unreadable");
    }
    backend = AppScreens.startBackend(seed);
    orderTenThousandAtPumpTwo();
    screens.click(R.id.cardText);
    PapScreens.waitFor(() -> screens.current() instanceof SelectStoredCardFragment && screens.texts().contains("mc •••• 0004"));
    ((RecyclerView) screens.find(R.id.cardList)).findViewHolderForAdapterPosition(1).itemView.performClick();
    // Drains the click on the second card (position 1) before the confirm button is pressed.
    AppScreens.idle();
    // Confirming the card makes the overview load again; the billing addresses fail again then.
    screens.click(R.id.button);

    // The order loads again (its billing addresses fail again): the card chosen stays.
    PapScreens.waitFor(() -> screens.current() instanceof FuelingOverviewFragment
        && screens.texts().contains("Something went wrong.") && screens.find(R.id.loading).getVisibility() == android.view.View.GONE);
    assertTrue(screens.texts(), screens.texts().contains("Something went wrong."));
    assertTrue(screens.texts(), screens.texts().contains("mc •••• 0004"));
  }

  @Test
  public void anotherCardIsChosenAndTheBankRefusesIt() throws Exception {
    orderTenThousandAtPumpTwo();
    screens.click(R.id.cardText);
    PapScreens.waitFor(() -> screens.current() instanceof SelectStoredCardFragment && screens.texts().contains("mc •••• 0004"));
    // The list opens with the order's current card ticked.
    assertTrue(screens.texts(), screens.texts().contains("✓ visa •••• 1111"));

    RecyclerView list = (RecyclerView) screens.find(R.id.cardList);
    // Position 1 is the second stored card; the button below confirms it for the order.
    list.findViewHolderForAdapterPosition(1).itemView.performClick();
    AppScreens.idle();
    screens.click(R.id.button);
    assertTrue(screens.texts(), screens.current() instanceof FuelingOverviewFragment);
    assertTrue(screens.texts(), screens.texts().contains("mc •••• 0004"));

    screens.click(R.id.payButton);
    PapScreens.waitFor(() -> screens.current() instanceof PinInputFragment);
    CorePinInputView pad = (CorePinInputView) screens.find(R.id.pinInput);
    for (char digit : "123456".toCharArray()) {
      pad.onKeyPressed(String.valueOf(digit));
    }
    // Paying with that card is refused after the PIN; the dialog shows the refusal's reason code.
    PapScreens.waitFor(() -> screens.current() instanceof PaymentAuthFailedDialogFragment);
    assertTrue(screens.texts(), screens.texts().contains("NOT_ENOUGH_BALANCE"));
    // Closing the refusal dialog returns to the order overview, where another attempt can be made.
    screens.click(R.id.button);
    assertTrue(screens.texts(), screens.current() instanceof FuelingOverviewFragment);
  }
}
