package hu.jalbenex.core.ui.profile.cynonor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import cz.ixnorel.move.AppScreens;
import hu.jalbenex.core.R;
import hu.jalbenex.core.ui.pap.pin.PinScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
