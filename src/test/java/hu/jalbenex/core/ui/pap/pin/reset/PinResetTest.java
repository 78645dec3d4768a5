package hu.jalbenex.core.ui.pap.pin.reset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import backend.Backend;

import cz.ixnorel.move.AppScreens;
import hu.jalbenex.core.ui.pap.pin.PinInputFragment;
import hu.jalbenex.core.ui.pap.pin.PinScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Replacing a forgotten PIN against the stand-in backend; the new PIN then authorises a payment.
 * The screens that open the reset in the app (PIN change, payment details, the reset prompt) are not
 * in the app yet (see PinScreens).
 */
@RunWith(RobolectricTestRunner.class)
public class PinResetTest {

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
  public void aNewPinReplacesTheForgottenOne() throws Exception {
    PinScreens screens = PinScreens.onSignedInMain(backend);
    int pinReset = screens.open(PinResetFragment.class);
    assertTrue(AppScreens.describe(screens.main), AppScreens.describe(screens.main).contains("Set a new PIN"));
    screens.type("555555");
    assertTrue(AppScreens.describe(screens.main), AppScreens.describe(screens.main).contains("Confirm your new PIN"));
    screens.type("555555");
    PinScreens.waitFor(() -> screens.navController.getCurrentDestination().getId() != pinReset);

    int pinInput = screens.open(PinInputFragment.class);
    screens.type("555555");
    // The hashed form of 555555 for customer c-1001.
    assertEquals("5C3dj2ZyoKxgxjXiCBKPeJinm+PJs/EGwqUgrXu3l9g=", screens.leave(pinInput));
  }

  @Test
  public void aConfirmationThatDiffersStartsAgainWithItsMessage() throws Exception {
    PinScreens screens = PinScreens.onSignedInMain(backend);
    screens.open(PinResetFragment.class);
    screens.type("555555");
    screens.type("666666");
    String screen = AppScreens.describe(screens.main);
    assertTrue(screen, screen.contains("The PINs do not match. Please start again.") && screen.contains("Set a new PIN"));
  }
}
