package hu.jalbenex.core.ui.pap.pin.reset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.biometric.BiometricPrompt;
import androidx.biometric.BiometricViewModel;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import backend.Backend;

import cz.ixnorel.move.AppScreens;
import hu.jalbenex.core.ui.pap.pin.PinInputFragment;
import hu.jalbenex.core.ui.pap.pin.PinScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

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

  /** With biometric unlock on (a PIN kept for it), the prompt confirming the new PIN is cancelled: the new PIN is typed next. */
  @Test
  public void aNewPinSavedWithoutItsBiometricCopyIsTypedNext() throws Exception {
    PinScreens.useStrongBiometrics();
    RuntimeEnvironment.getApplication().getSharedPreferences("persistent-data", Context.MODE_PRIVATE).edit()
        .putString("KEY_BIOMETRIC_PIN", "c2VjcmV0").putString("KEY_BIOMETRIC_PIN_IV", "AAAAAAAAAAAAAAAA").commit();
    PinScreens screens = PinScreens.onSignedInMain(backend);
    int pinReset = screens.open(PinResetFragment.class);
    screens.type("555555");
    screens.type("555555");
    Method callback = BiometricViewModel.class.getDeclaredMethod("getClientCallback");
    callback.setAccessible(true);
    ((BiometricPrompt.AuthenticationCallback) callback.invoke(new ViewModelProvider((FragmentActivity) screens.main)
        .get(BiometricViewModel.class))).onAuthenticationError(BiometricPrompt.ERROR_NEGATIVE_BUTTON, "Cancel");
    PinScreens.waitFor(() -> screens.navController.getCurrentDestination().getId() != pinReset);

    // The payment no longer offers the copy of the forgotten PIN.
    int pinInput = screens.open(PinInputFragment.class);
    assertNull(screens.shown().getChildFragmentManager().findFragmentByTag("androidx.biometric.BiometricFragment"));
    screens.type("555555");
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
