package hu.jalbenex.core.ui.profile.cynonor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import app.di.factory.MaintenanceRepository;

import cz.ixnorel.move.AppScreens;
import hu.jalbenex.core.R;
import hu.jalbenex.core.controller.main.MainActivity;
import hu.jalbenex.core.payment.service.PaymentServices;
import hu.jalbenex.core.payment.service.SaveCardPaymentService;
import hu.jalbenex.core.ui.pap.pin.PinScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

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

    removeCard(screens, "visa •••• 1111");
    PinScreens.waitFor(() -> !AppScreens.describe(screens.main).contains("visa •••• 1111"));
    screen = AppScreens.describe(screens.main);
    assertFalse(screen, screen.contains("visa •••• 1111"));
    assertTrue(screen, screen.contains("mc •••• 0004"));

    removeCard(screens, "mc •••• 0004");
    PinScreens.waitFor(() -> AppScreens.describe(screens.main).contains("No payment card saved yet."));
    screen = AppScreens.describe(screens.main);
    assertTrue(screen, screen.contains("No payment card saved yet.\n  Add a card to pay at the pump."));
  }

  @Test
  public void aCardThatCannotBeRemovedIsReported() throws Exception {
    PinScreens screens = openPaymentDetails();
    backend.stop();

    removeCard(screens, "visa •••• 1111");
    PinScreens.waitFor(() -> screens.navController.getCurrentDestination().getId() == R.id.deleteErrorInfoDialogFragment);
    assertEquals(R.id.deleteErrorInfoDialogFragment, screens.navController.getCurrentDestination().getId());
    assertNotNull(PinScreens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Card not removed"));
  }

  @Test
  public void aNewCardIsAddedThroughTheCardForm() throws Exception {
    PaymentServices.host(SaveCardPaymentService.class);
    PinScreens screens = openPaymentDetails();
    PinScreens.tap(screens.main.findViewById(R.id.recyclerView), "Add a payment card");

    View fields = ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView();
    ((EditText) fields.findViewWithTag("cardNumber")).setText("5555 5555 5555 4444");
    ((EditText) fields.findViewWithTag("expiryDate")).setText("08/31");
    ((EditText) fields.findViewWithTag("securityCode")).setText("737");
    ((EditText) fields.findViewWithTag("holderName")).setText("Anna Novak");
    ((android.app.AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    PinScreens.waitFor(() -> AppScreens.describe(screens.main).contains("mc •••• 4444"));
    String screen = AppScreens.describe(screens.main);
    assertTrue(screen, screen.contains("mc •••• 4444"));
    assertTrue(screen, screen.contains("visa •••• 1111"));
  }

  @Test
  public void whilePaymentsArePausedAddingACardShowsTheMaintenanceNotice() throws Exception {
    PinScreens screens = openPaymentDetails();
    MaintenanceRepository maintenance = ((MainActivity) screens.main).maintenanceConfigManager;
    // Remote Config's server can't be reached here: once the home screen's fetch has ended, its result is the one
    // an ongoing payment maintenance brings.
    PinScreens.waitFor(() -> maintenance.getFetchStatus() == MaintenanceRepository.FetchStatus.Fetched);
    maintenance.setState(new MaintenanceRepository.DialogResult(false, false, false, true, false));

    PinScreens.tap(screens.main.findViewById(R.id.recyclerView), "Add a payment card");
    assertEquals(R.id.paymentMaintenanceDialogFragment, screens.navController.getCurrentDestination().getId());
    View notice = ShadowDialog.getLatestDialog().getWindow().getDecorView();
    assertNotNull(PinScreens.find(notice, "Card payments are paused for a scheduled maintenance. Please pay at the cash desk in the meantime."));
    notice.findViewById(R.id.button).performClick();
    AppScreens.idle();
    assertEquals(R.id.cynoNorDetailsFragment, screens.navController.getCurrentDestination().getId());
  }

  private PinScreens openPaymentDetails() throws InterruptedException {
    PinScreens screens = PinScreens.onSignedInMain(backend);
    RecyclerView menu = screens.main.findViewById(R.id.recyclerView);
    PinScreens.waitFor(() -> menu.getAdapter() != null && menu.getAdapter().getItemCount() > 0);
    PinScreens.tap(menu, "Payment details");
    PinScreens.waitFor(() -> AppScreens.describe(screens.main).contains("visa •••• 1111"));
    return screens;
  }

  /** Taps the card's remove button and confirms. */
  private static void removeCard(PinScreens screens, String title) {
    View card = PinScreens.find(screens.main.getWindow().getDecorView(), title);
    ((View) card.getParent().getParent()).findViewById(R.id.removeButton).performClick();
    AppScreens.idle();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
  }
}
