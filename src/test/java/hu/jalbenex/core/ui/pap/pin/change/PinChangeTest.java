/*
 * Drives the payment PIN change from the profile menu of a signed-in main screen. It checks each
 * outcome by the screen's text, the current navigation destination and, where a PIN is used
 * afterwards, a payment it authorises on a PIN input screen the test opens. openPinChange is the
 * shared entry: it signs in, waits for the menu to fill, taps "Change PIN" and waits for the
 * change destination. The biometric tests call keepBiometricPin first, so the preferences and
 * biometric setup exist before any screen is launched.
 */
package hu.jalbenex.core.ui.pap.pin.change;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.biometric.BiometricPrompt;
import androidx.biometric.BiometricViewModel;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import java.lang.reflect.Method;
import java.security.KeyStore;
import javax.crypto.spec.SecretKeySpec;
import androidx.fragment.app.Fragment;

import cz.ixnorel.move.AppScreens;
import hu.jalbenex.core.R;
import hu.jalbenex.core.ui.pap.pin.PinInputFragment;
import hu.jalbenex.core.ui.pap.pin.PinScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Changing the payment PIN from the profile menu, against the stand-in backend (Anna's PIN is 123456). */
@RunWith(RobolectricTestRunner.class)
public class PinChangeTest {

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
  public void aWrongCurrentPinIsRefusedAndTheNewPinThenAuthorises() throws Exception {
    PinScreens screens = openPinChange();
    assertTrue(AppScreens.describe(screens.main), AppScreens.describe(screens.main).contains("Enter your current PIN"));

    screens.type("111111");
    // waitFor polls up to 2000 times, idling the main looper and sleeping 10 ms between polls. It
    // returns without failing when time runs out, so the assertion that follows is what reports a
    // timeout.
    PinScreens.waitFor(() -> screens.main.findViewById(R.id.thirdText).getVisibility() == View.VISIBLE);
    assertEquals("Wrong PIN. Please try again.", ((TextView) screens.main.findViewById(R.id.thirdText)).getText().toString());

    // The right current PIN moves the screen on to the new PIN step; the wait covers the time that
    // step takes to appear.
    screens.type("123456");
    PinScreens.waitFor(() -> AppScreens.describe(screens.main).contains("Enter your new PIN"));
    screens.type("567890");
    // No wait is needed here: once type has idled the main looper after the first new PIN, the
    // screen already asks for the confirmation.
    assertTrue(AppScreens.describe(screens.main), AppScreens.describe(screens.main).contains("Confirm your new PIN"));
    screens.type("567890");
    // The wait ends when navigation leaves the change destination, whichever screen comes next.
    PinScreens.waitFor(() -> screens.navController.getCurrentDestination().getId() != R.id.pinChangeFragment);

    // The new PIN is proven by authorising a payment with it: leave answers the code the PIN input
    // screen handed back through the saved state, and that code must be present.
    int pinInput = screens.open(PinInputFragment.class);
    screens.type("567890");
    assertNotNull(AppScreens.describe(screens.main), screens.leave(pinInput));
  }

  @Test
  public void aPinBlockedOnTheChangeLeadsOnToItsReset() throws Exception {
    PinScreens screens = openPinChange();
    // On the third wrong try the PIN is blocked and the change screen moves to the reset. Each
    // wait ends either on that navigation, or on an error shown with the loading overlay hidden.
    // Without the overlay check, the error still visible from the previous try would end the wait
    // before the next answer arrives.
    for (int i = 0; i < 3; i++) {
      screens.type("111111");
      PinScreens.waitFor(() -> screens.navController.getCurrentDestination().getId() != R.id.pinChangeFragment
          || screens.main.findViewById(R.id.thirdText).getVisibility() == View.VISIBLE
          && screens.main.findViewById(R.id.loadingOverlay).getVisibility() != View.VISIBLE);
    }
    assertEquals(AppScreens.describe(screens.main), R.id.pinResetFragment, screens.navController.getCurrentDestination().getId());

    // The PIN reset, it is no longer said to be blocked.
    screens.type("555555");
    screens.type("555555");
    // The second 555555 was the confirmation; the wait then ends once navigation leaves the reset
    // destination.
    PinScreens.waitFor(() -> screens.navController.getCurrentDestination().getId() != R.id.pinResetFragment);
    String screen = AppScreens.describe(screens.main);
    assertFalse(screen, screen.contains("Your PIN is blocked"));
  }

  /**
   * Biometric unlock is set up (a kept PIN): the new PIN is confirmed through the biometric prompt; the prompt
   * cancelled, it is saved without a biometric copy.
   */
  @Test
  public void withBiometricsTheNewPinAsksThePromptAndIsSavedWhenItIsCancelled() throws Exception {
    // This must run before the screens open, so the kept PIN and the strong biometric are in place
    // when the change screen starts.
    keepBiometricPin();
    PinScreens screens = openPinChange();
    screens.type("123456");
    PinScreens.waitFor(() -> AppScreens.describe(screens.main).contains("Enter your new PIN"));
    screens.type("567890");
    screens.type("567890");

    // getClientCallback is not public in androidx.biometric, so reflection reaches the callback
    // the prompt would call. The view model comes from the activity's ViewModelProvider, so the
    // test relies on the prompt using that activity-scoped instance.
    Method callback = BiometricViewModel.class.getDeclaredMethod("getClientCallback");
    callback.setAccessible(true);
    BiometricPrompt.AuthenticationCallback prompt = (BiometricPrompt.AuthenticationCallback)
        callback.invoke(new ViewModelProvider((FragmentActivity) screens.main).get(BiometricViewModel.class));
    // Until the prompt answers, the change screen stays shown.
    assertEquals(R.id.pinChangeFragment, screens.navController.getCurrentDestination().getId());
    // ERROR_NEGATIVE_BUTTON is what the prompt reports when its cancel button is pressed; the
    // change still ends on the profile.
    prompt.onAuthenticationError(BiometricPrompt.ERROR_NEGATIVE_BUTTON, "Cancel");
    PinScreens.waitFor(() -> screens.navController.getCurrentDestination().getId() != R.id.pinChangeFragment);
    assertEquals(AppScreens.describe(screens.main), R.id.profileFragment, screens.navController.getCurrentDestination().getId());

    // The next payment no longer offers the copy of the old PIN: the new one is typed.
    int pinInput = screens.open(PinInputFragment.class);
    // No BiometricFragment under the shown PIN input screen means no prompt was offered for this
    // payment.
    assertNull(screens.shown().getChildFragmentManager().findFragmentByTag("androidx.biometric.BiometricFragment"));
    screens.type("567890");
    assertNotNull(AppScreens.describe(screens.main), screens.leave(pinInput));
  }

  /**
   * The biometric key became unusable (say, a new fingerprint enrolled): the PIN change asks the PIN and drops
   * biometric unlock, so it offers no biometric prompt the next time.
   */
  @Test
  public void anUnusableBiometricKeyTurnsBiometricUnlockOff() throws Exception {
    keepBiometricPin();
    // keepBiometricPin installs the key store provider, so this lookup must come after it;
    // load(null) is required before an entry is set.
    KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
    keyStore.load(null);
    // The entry under biometric_pin_key is replaced by a different secret key before the change
    // screen opens. The screen is then expected to report changed biometrics.
    keyStore.setKeyEntry("biometric_pin_key", new SecretKeySpec(new byte[5], "AES"), null, null);
    PinScreens screens = openPinChange();
    assertTrue(AppScreens.describe(screens.main), AppScreens.describe(screens.main).contains("Your biometrics changed."));

    // Going back and opening the change again checks that biometric unlock stayed off: the second
    // change screen has no BiometricFragment under it.
    screens.navController.navigateUp();
    AppScreens.idle();
    PinScreens.tap((RecyclerView) screens.main.findViewById(R.id.recyclerView), "Change PIN");
    PinScreens.waitFor(() -> screens.navController.getCurrentDestination().getId() == R.id.pinChangeFragment);
    Fragment pinChange = screens.shown();
    // The type check makes sure the null lookup below ran on the change screen itself.
    assertTrue(String.valueOf(pinChange), pinChange instanceof PinChangeFragment);
    assertNull(pinChange.getChildFragmentManager().findFragmentByTag("androidx.biometric.BiometricFragment"));
  }

  /** Signs Anna in and opens the PIN change from the profile menu. */
  private PinScreens openPinChange() throws Exception {
    PinScreens screens = PinScreens.onSignedInMain(backend);
    RecyclerView menu = screens.main.findViewById(R.id.recyclerView);
    // tap steps through the adapter's positions, so it waits first for a menu with rows.
    PinScreens.waitFor(() -> menu.getAdapter() != null && menu.getAdapter().getItemCount() > 0);
    PinScreens.tap(menu, "Change PIN");
    PinScreens.waitFor(() -> screens.navController.getCurrentDestination().getId() == R.id.pinChangeFragment);
    return screens;
  }

  /** Biometric unlock set up: a strong biometric the device can use, and a PIN kept for it. */
  private static void keepBiometricPin() {
    // commit() writes both preference entries synchronously, so they exist before any screen reads
    // them.
    PinScreens.useStrongBiometrics();
    RuntimeEnvironment.getApplication().getSharedPreferences("persistent-data", Context.MODE_PRIVATE).edit()
        .putString("KEY_BIOMETRIC_PIN", "c2VjcmV0").putString("KEY_BIOMETRIC_PIN_IV", "AAAAAAAAAAAAAAAA").commit();
  }
}
