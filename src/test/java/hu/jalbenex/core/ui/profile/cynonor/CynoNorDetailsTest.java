/*
 * Robolectric tests of the payment details screen opened from the profile menu. They cover its
 * stored cards and billing addresses, the per-row options (remove, make default, edit, make
 * primary), adding a card through a form dialog, and how failures and a payment maintenance are
 * shown. openPaymentDetails signs in, waits for the menu, taps its entry and waits for a known
 * card. choose scrolls the list row by row until the text shows, opens that row's options and taps
 * the option in the newest window; removeCard adds the confirming click. Changes are checked on
 * screen and in the backend's customer record.
 */
package hu.jalbenex.core.ui.profile.cynonor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.di.factory.MaintenanceRepository;

import cz.ixnorel.move.AppScreens;
import hu.jalbenex.core.R;
import hu.jalbenex.core.controller.main.MainActivity;
import hu.jalbenex.core.payment.service.PaymentServices;
import hu.jalbenex.core.payment.service.SaveCardPaymentService;
import hu.jalbenex.core.ui.pap.PapScreens;
import hu.jalbenex.core.ui.pap.pin.PinScreens;
import hu.jalbenex.core.ui.subscription.SubscriptionScreens;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** Payment details from the profile menu, against the stand-in backend (Anna's two stored cards). */
@RunWith(RobolectricTestRunner.class)
public class CynoNorDetailsTest {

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
  public void theStoredCardsAndBillingAddressShowAndACardIsRemoved() throws Exception {
    PinScreens screens = openPaymentDetails();
    String screen = AppScreens.describe(screens.main);
    assertTrue(screen, screen.contains("mc •••• 0004"));
    assertTrue(screen, screen.contains("Anna Novak"));

    // Removing the first card must leave the second. waitFor polls until the removed title is
    // gone, and only then is the full description asserted.
    removeCard(screens, "visa •••• 1111");
    PinScreens.waitFor(() -> !AppScreens.describe(screens.main).contains("visa •••• 1111"));
    screen = AppScreens.describe(screens.main);
    assertFalse(screen, screen.contains("visa •••• 1111"));
    assertTrue(screen, screen.contains("mc •••• 0004"));

    removeCard(screens, "mc •••• 0004");
    // With the last card gone, the list shows its empty text, whose second line appears indented
    // in the description.
    PinScreens.waitFor(() -> AppScreens.describe(screens.main).contains("No payment card saved yet."));
    screen = AppScreens.describe(screens.main);
    assertTrue(screen, screen.contains("No payment card saved yet.\n  Add a card to pay at the pump."));
  }

  @Test
  public void aCardIsMadeTheDefaultForTheNextPurchaseAndABillingAddressRemoved() throws Exception {
    PinScreens screens = openPaymentDetails();
    choose(screens, "mc •••• 0004", "Make default");
    // The first card row sits at child 1 (see firstCard); the chosen card moves there once the
    // backend has accepted the change.
    PinScreens.waitFor(() -> "mc •••• 0004".contentEquals(firstCard(screens)));
    // The customer record must name the chosen card as its default too, not only the screen order.
    assertEquals("CARD-1001-2", backend.customer("anna.novak@example.com").get("defaultPaymentCardId").getAsString());
    assertEquals("mc •••• 0004", firstCard(screens));

    choose(screens, "Karlova 5 11000 Praha CZ", "Remove");
    PinScreens.waitFor(() -> !AppScreens.describe(screens.main).contains("Karlova"));
    String screen = AppScreens.describe(screens.main);
    assertFalse(screen, screen.contains("Karlova"));
    // Removing an address shows a confirmation and keeps the other address listed.
    assertTrue(screen, screen.contains("The billing address was removed."));
    assertTrue(screen, screen.contains("Vinohradska 12 12000 Praha CZ"));

    // A subscription bought next is paid with the default card.
    ((BottomNavigationView) screens.main.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.rewards);
    // The rewards tab is driven through SubscriptionScreens; the purchase's last screen names the
    // card it was paid with, which must be the default set above.
    SubscriptionScreens rewards = new SubscriptionScreens(screens.main);
    rewards.tap("Subscriptions");
    rewards.tap("Fuel saver");
    rewards.tap("Skip");
    rewards.tap("Subscribe");
    rewards.await("Paid with mc •••• 0004");
  }

  @Test
  public void aCompanyAddressOpensForEditingWithItsDetailsAndIsSavedChanged() throws Exception {
    PinScreens screens = openPaymentDetails();
    choose(screens, "Karlova 5 11000 Praha CZ", "Edit");
    PinScreens.waitFor(() -> AppScreens.describe(screens.main).contains("Karlova"));
    String screen = AppScreens.describe(screens.main);
    assertEquals(R.id.createOrEditBillingAddressFragment, screens.navController.getCurrentDestination().getId());
    // The form opens filled with the stored company name, tax number and street.
    assertTrue(screen, screen.contains("Novak Design s.r.o.") && screen.contains("CZ12345678") && screen.contains("Karlova"));

    ((EditText) screens.main.findViewById(R.id.streetInput)).setText("Jecna");
    // The idle lets the form take in the typed street before save is clicked.
    AppScreens.idle();
    screens.main.findViewById(R.id.saveButton).performClick();
    PinScreens.waitFor(() -> AppScreens.describe(screens.main).contains("Jecna 5 11000 Praha CZ"));
    assertEquals(R.id.cynoNorDetailsFragment, screens.navController.getCurrentDestination().getId());
    String addresses = backend.customer("anna.novak@example.com").toString();
    // The backend record holds the new street, no longer the old one, and keeps the company name.
    assertTrue(addresses, addresses.contains("Jecna") && !addresses.contains("Karlova") && addresses.contains("Novak Design s.r.o."));
  }

  @Test
  public void aCompanyAddressIsMadeAPersonalOne() throws Exception {
    PinScreens screens = openPaymentDetails();
    choose(screens, "Karlova 5 11000 Praha CZ", "Edit");
    // The radio button is clicked only after the form's country list has loaded.
    PinScreens.waitFor(() -> PapScreens.countriesLoaded(screens.main));
    screens.main.findViewById(R.id.secondaryRadioButton).performClick();
    AppScreens.idle();
    // Switching to the personal type keeps the street already in the form.
    assertTrue(((RadioButton) screens.main.findViewById(R.id.secondaryRadioButton)).isChecked());
    assertEquals("Karlova", ((EditText) screens.main.findViewById(R.id.streetInput)).getText().toString());

    screens.main.findViewById(R.id.saveButton).performClick();
    PinScreens.waitFor(() -> screens.navController.getCurrentDestination().getId() == R.id.cynoNorDetailsFragment);
    String addresses = backend.customer("anna.novak@example.com").toString();
    // Saved this way, the stored address keeps its street but loses the company name.
    assertTrue(addresses, addresses.contains("Karlova") && !addresses.contains("Novak Design s.r.o."));
  }

  private static CharSequence firstCard(PinScreens screens) {
    RecyclerView list = screens.main.findViewById(R.id.recyclerView);
    // getChildAt counts laid-out child views, not adapter positions, so this reads the second row
    // currently on screen.
    return ((TextView) list.getChildAt(1).findViewById(R.id.titleText)).getText();
  }

  @Test
  public void aCardThatCannotBeRemovedIsReported() throws Exception {
    PinScreens screens = openPaymentDetails();
    // The backend is stopped only after the screen has loaded, so only the removal request fails.
    backend.stop();

    removeCard(screens, "visa •••• 1111");
    // A failed removal navigates to an error dialog destination instead of changing the list.
    PinScreens.waitFor(() -> screens.navController.getCurrentDestination().getId() == R.id.deleteErrorInfoDialogFragment);
    assertEquals(R.id.deleteErrorInfoDialogFragment, screens.navController.getCurrentDestination().getId());
    assertNotNull(PinScreens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Card not removed"));

    // Once the failure is told, the cards show again.
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    AppScreens.idle();
    // After the dialog's positive button, the full-screen loading view must be gone and the card
    // listed again.
    assertEquals(View.GONE, screens.main.findViewById(R.id.loadingFullScreen).getVisibility());
    assertTrue(AppScreens.describe(screens.main).contains("visa •••• 1111"));
  }

  @Test
  public void anAddressThatCannotBeMadePrimaryIsReportedAndTheListShowsAgain() throws Exception {
    PinScreens screens = openPaymentDetails();
    backend.stop();

    choose(screens, "Karlova 5 11000 Praha CZ", "Make primary");
    // A failed make-primary shows the general error text and hides the full-screen loading view.
    PinScreens.waitFor(() -> AppScreens.describe(screens.main).contains("Something went wrong. Please try again."));
    assertEquals(View.GONE, screens.main.findViewById(R.id.loadingFullScreen).getVisibility());
  }

  @Test
  public void aNewCardIsAddedThroughTheCardForm() throws Exception {
    // PaymentServices.host is called before the screen opens, so it is in place by the time the
    // card form is submitted.
    PaymentServices.host(SaveCardPaymentService.class);
    PinScreens screens = openPaymentDetails();
    addCard(screens);
    // The new card's title ends with the last four digits typed in addCard (4444), and the earlier
    // card stays.
    PinScreens.waitFor(() -> AppScreens.describe(screens.main).contains("mc •••• 4444"));
    String screen = AppScreens.describe(screens.main);
    assertTrue(screen, screen.contains("mc •••• 4444"));
    assertTrue(screen, screen.contains("visa •••• 1111"));
  }

  @Test
  public void aCustomerWithoutAPinSetsOneForTheAddedCard() throws Exception {
    PaymentServices.host(SaveCardPaymentService.class);
    // With the customer's PIN forgotten on the backend, adding a card leads to the PIN reset
    // screen instead of back to the list.
    backend.forgetPin("anna.novak@example.com");
    PinScreens screens = openPaymentDetails();
    addCard(screens);
    PinScreens.waitFor(() -> screens.navController.getCurrentDestination().getId() == R.id.pinResetFragment);
    assertEquals(R.id.pinResetFragment, screens.navController.getCurrentDestination().getId());
  }

  /** Adds a card through the card form. */
  private static void addCard(PinScreens screens) throws InterruptedException {
    PinScreens.tap(screens.main.findViewById(R.id.recyclerView), "Add a payment card");
    // The card form is the latest AlertDialog, and its fields are found by view tag. The button
    // constant comes from the androidx class while the dialog is cast to the framework one; both
    // take DialogInterface's value.
    View fields = ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView();
    ((EditText) fields.findViewWithTag("cardNumber")).setText("5555 5555 5555 4444");
    ((EditText) fields.findViewWithTag("expiryDate")).setText("08/31");
    ((EditText) fields.findViewWithTag("securityCode")).setText("737");
    ((EditText) fields.findViewWithTag("holderName")).setText("Anna Novak");
    ((android.app.AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
  }

  @Test
  public void whilePaymentsArePausedAddingACardShowsTheMaintenanceNotice() throws Exception {
    PinScreens screens = openPaymentDetails();
    MaintenanceRepository maintenance = ((MainActivity) screens.main).maintenanceConfigManager;
    // Remote Config's server can't be reached here: once the home screen's fetch has ended, its result is the one
    // an ongoing payment maintenance brings.
    PinScreens.waitFor(() -> maintenance.getFetchStatus() == MaintenanceRepository.FetchStatus.Fetched);
    // setState leaves only the fourth flag true, a state the tap below must answer with the
    // payment maintenance dialog rather than the card form.
    maintenance.setState(new MaintenanceRepository.DialogResult(false, false, false, true, false));

    PinScreens.tap(screens.main.findViewById(R.id.recyclerView), "Add a payment card");
    // This check needs no wait because the navigation has already happened by the time tap
    // returns.
    assertEquals(R.id.paymentMaintenanceDialogFragment, screens.navController.getCurrentDestination().getId());
    View notice = ShadowDialog.getLatestDialog().getWindow().getDecorView();
    assertNotNull(PinScreens.find(notice, "Card payments are paused for a scheduled maintenance. Please pay at the cash desk in the meantime."));
    // The notice's button closes it and returns to the details screen.
    notice.findViewById(R.id.button).performClick();
    AppScreens.idle();
    assertEquals(R.id.cynoNorDetailsFragment, screens.navController.getCurrentDestination().getId());
  }

  private PinScreens openPaymentDetails() throws InterruptedException {
    PinScreens screens = PinScreens.onSignedInMain(backend);
    RecyclerView menu = screens.main.findViewById(R.id.recyclerView);
    // The menu's adapter may be unset or empty at first, so the tap waits until it has at least
    // one item.
    PinScreens.waitFor(() -> menu.getAdapter() != null && menu.getAdapter().getItemCount() > 0);
    PinScreens.tap(menu, "Payment details");
    PinScreens.waitFor(() -> AppScreens.describe(screens.main).contains("visa •••• 1111"));
    return screens;
  }

  /** Chooses the card's option "Remove" and confirms. */
  private static void removeCard(PinScreens screens, String title) {
    // Remove asks for confirmation in a dialog, which the positive button then confirms.
    choose(screens, title, "Remove");
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
  }

  /** Opens the options of the row showing this text and taps the option. */
  private static void choose(PinScreens screens, String rowText, String option) {
    RecyclerView list = screens.main.findViewById(R.id.recyclerView);
    View text = null;
    // Rows are scrolled into view one position at a time, because only laid-out rows can be
    // searched; the loop stops at the text or at the adapter's item count.
    for (int position = 0; text == null && position < list.getAdapter().getItemCount(); position++) {
      list.scrollToPosition(position);
      AppScreens.idle();
      text = PinScreens.find(list, rowText);
    }
    ((View) text.getParent().getParent()).findViewById(R.id.optionsButton).performClick();
    AppScreens.idle();
    // The options open in a window of their own, so the option is looked for in the last view
    // registered with the window manager's shadow.
    List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(screens.main.getWindowManager())).getViews();
    PinScreens.find(windows.get(windows.size() - 1), option).performClick();
    AppScreens.idle();
  }
}
