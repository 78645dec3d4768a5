/*
 * Exercises the biometric unlock switch on the profile screen, with strong biometrics set before
 * each test. Each test signs a customer in through PinScreens, finds the switch inside the
 * ProfileFragment shown by the visible NavHostFragment, and taps it. Turning the switch on opens a
 * PIN dialog, typed through enterPin. A wrong PIN shows a message and leaves the switch off, the
 * third wrong try reports the PIN blocked, and the right PIN leads to the biometric prompt.
 * Seeding KEY_BIOMETRIC_PIN and its IV in the persistent-data preferences makes the switch start
 * on. Turning it off, signing out or deactivating the account must clear it for the next customer.
 */
package hu.jalbenex.core.ui.profile;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import backend.Backend;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.gson.JsonObject;

import cz.ixnorel.move.AppScreens;
import hu.jalbenex.core.R;
import hu.jalbenex.core.ui.common.CorePinInputView;
import hu.jalbenex.core.ui.pap.pin.PinScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** The profile's biometric unlock row, on a device that can authenticate with strong biometrics. */
@RunWith(RobolectricTestRunner.class)
public class BiometricsRowTest {

  private Backend backend;

  @Before
  public void startBackend() throws Exception {
    backend = AppScreens.startBackend();
    // Set before each test's sign-in and launch, so every screen here sees a device with strong
    // biometrics.
    PinScreens.useStrongBiometrics();
  }

  @After
  public void stopBackend() {
    backend.stop();
  }

  @Test
  public void turningItOnAsksThePinThenTheBiometricPrompt() throws Exception {
    PinScreens screens = PinScreens.onSignedInMain(backend);
    // No kept PIN is in the preferences yet, so the switch starts off.
    assertFalse(row(screens.main).isChecked());

    // A wrong PIN is refused and the row stays off.
    row(screens.main).performClick();
    AppScreens.idle();
    // 111111 is refused here, while 123456 below is accepted for this customer.
    enterPin("111111");
    PinScreens.waitFor(() -> AppScreens.describe(screens.main).contains("Wrong PIN. Please try again."));
    assertTrue(AppScreens.describe(screens.main), AppScreens.describe(screens.main).contains("Wrong PIN. Please try again."));
    assertFalse(row(screens.main).isChecked());

    // The right one goes on to the biometric prompt, which keeps the PIN once it succeeds.
    row(screens.main).performClick();
    AppScreens.idle();
    enterPin("123456");
    // BiometricPrompt adds its BiometricFragment under this tag to the child fragment manager of
    // the fragment that created it, so finding it in the profile's manager shows that the prompt
    // started from the profile.
    PinScreens.waitFor(() -> profile(screens.main).getChildFragmentManager()
        .findFragmentByTag("androidx.biometric.BiometricFragment") != null);
    assertNotNull(profile(screens.main).getChildFragmentManager().findFragmentByTag("androidx.biometric.BiometricFragment"));
  }

  @Test
  public void aCancelledPinLeavesTheSwitchOff() throws Exception {
    // No survey running and Tomas has no referral code: the menu's rows are built the same again.
    backend.stop();
    JsonObject seed = Backend.seed();
    seed.remove("survey");
    backend = AppScreens.startBackend(seed);
    // A second seeded customer, with customer id c-1004.
    PinScreens screens = PinScreens.onSignedInMain(backend, "tomas.horak@example.com", "c-1004");
    row(screens.main).performClick();
    AppScreens.idle();
    // The tap opens the PIN dialog; its negative button then cancels it without a digit typed.
    PinScreens.waitFor(() -> ShadowDialog.getLatestDialog().isShowing());
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    AppScreens.idle();

    assertFalse(row(screens.main).isChecked());
  }

  @Test
  public void theLastWrongTrySaysThePinIsBlocked() throws Exception {
    PinScreens screens = PinScreens.onSignedInMain(backend);
    // Three wrong tries in a row: the first two report a wrong PIN and the third reports the PIN
    // blocked.
    for (int attempt = 1; attempt <= 3; attempt++) {
      // The refused try's switch is shown off again after its message; tapped before, it would turn off, not ask.
      PinScreens.waitFor(() -> profile(screens.main) != null
          && profile(screens.main).requireView().findViewById(R.id.biometrics) instanceof SwitchMaterial
          && !((SwitchMaterial) profile(screens.main).requireView().findViewById(R.id.biometrics)).isChecked());
      // The switch is looked up afresh on each attempt, as row re-reads it from the profile's
      // view.
      row(screens.main).performClick();
      AppScreens.idle();
      enterPin("111111");
      // For attempts 1 and 2 the expected message is the retry one; for attempt 3 it is the
      // blocked one.
      String message = attempt < 3 ? "Wrong PIN. Please try again." : "Your PIN is blocked. Please reset it.";
      PinScreens.waitFor(() -> AppScreens.describe(screens.main).contains(message));
      assertTrue(AppScreens.describe(screens.main), AppScreens.describe(screens.main).contains(message));
    }
  }

  @Test
  public void turningItOffForgetsTheKeptPin() throws Exception {
    // A kept PIN and its IV are seeded before sign-in, so the switch starts checked.
    RuntimeEnvironment.getApplication().getSharedPreferences("persistent-data", Context.MODE_PRIVATE).edit()
        .putString("KEY_BIOMETRIC_PIN", "c2VjcmV0").putString("KEY_BIOMETRIC_PIN_IV", "aXY=").commit();
    PinScreens screens = PinScreens.onSignedInMain(backend);
    assertTrue(row(screens.main).isChecked());

    // A tap on a checked switch turns it off without asking for the PIN.
    row(screens.main).performClick();
    AppScreens.idle();

    // Only the PIN entry is checked to be gone; the IV entry is not asserted.
    assertNull(RuntimeEnvironment.getApplication().getSharedPreferences("persistent-data", Context.MODE_PRIVATE)
        .getString("KEY_BIOMETRIC_PIN", null));
    assertFalse(row(screens.main).isChecked());
  }

  @Test
  public void signingOutForgetsTheKeptPinForTheNextCustomer() throws Exception {
    RuntimeEnvironment.getApplication().getSharedPreferences("persistent-data", Context.MODE_PRIVATE).edit()
        .putString("KEY_BIOMETRIC_PIN", "c2VjcmV0").putString("KEY_BIOMETRIC_PIN_IV", "aXY=").commit();
    PinScreens anna = PinScreens.onSignedInMain(backend);
    // Sign out is found by its title in the profile's list and then confirmed with the dialog's
    // positive button.
    assertTrue(row(anna.main).isChecked());
    PinScreens.tap(profile(anna.main).requireView().findViewById(R.id.recyclerView), "Sign out");
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    AppScreens.idle();

    // The second customer signs in within the same process and preferences, so a PIN left behind
    // would show the switch on.
    PinScreens tomas = PinScreens.onSignedInMain(backend, "tomas.horak@example.com", "c-1004");
    assertFalse(row(tomas.main).isChecked());
  }

  @Test
  public void deactivatingTheAccountForgetsTheKeptPinForTheNextCustomer() throws Exception {
    RuntimeEnvironment.getApplication().getSharedPreferences("persistent-data", Context.MODE_PRIVATE).edit()
        .putString("KEY_BIOMETRIC_PIN", "c2VjcmV0").putString("KEY_BIOMETRIC_PIN_IV", "aXY=").commit();
    PinScreens anna = PinScreens.onSignedInMain(backend);
    assertTrue(row(anna.main).isChecked());
    PinScreens.tap(profile(anna.main).requireView().findViewById(R.id.recyclerView), "Deactivate my account");
    anna.main.findViewById(R.id.deactivateButton).performClick();
    // Deactivation ends with another activity started, so the wait polls for the next started
    // intent.
    PinScreens.waitFor(() -> Shadows.shadowOf(anna.main).getNextStartedActivity() != null);

    PinScreens tomas = PinScreens.onSignedInMain(backend, "tomas.horak@example.com", "c-1004");
    assertFalse(row(tomas.main).isChecked());
  }

  /**
   * Waits for the latest dialog to show, types each digit on its PIN pad, and idles once after the
   * last digit rather than after each one.
   */
  private static void enterPin(String pin) throws InterruptedException {
    PinScreens.waitFor(() -> ShadowDialog.getLatestDialog().isShowing());
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    CorePinInputView pad = dialog.findViewById(R.id.pinInput);
    for (char digit : pin.toCharArray()) {
      pad.onKeyPressed(String.valueOf(digit));
    }
    AppScreens.idle();
  }

  /** The biometrics switch, once the menu shows. */
  private static SwitchMaterial row(Activity main) throws InterruptedException {
    // Polls until the profile is shown with a biometrics view, then returns that view; the
    // assertion reports the screen description if it is still absent.
    PinScreens.waitFor(() -> profile(main) != null && profile(main).requireView().findViewById(R.id.biometrics) != null);
    SwitchMaterial row = profile(main).requireView().findViewById(R.id.biometrics);
    assertNotNull(AppScreens.describe(main), row);
    return row;
  }

  /**
   * Looks only at the first visible NavHostFragment. It returns null when that host's primary
   * fragment is not a ProfileFragment or when no host is visible, so callers can poll with it
   * until the profile shows.
   */
  private static Fragment profile(Activity main) {
    for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
      if (fragment instanceof NavHostFragment && fragment.isVisible()) {
        Fragment shown = fragment.getChildFragmentManager().getPrimaryNavigationFragment();
        return shown instanceof ProfileFragment ? shown : null;
      }
    }
    return null;
  }
}
