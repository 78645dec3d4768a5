/*
 * Drives sign-in through an identity provider from the intro screens. Each test adds a device
 * account of the provider's type to the shadow AccountManager, taps through the landing and method
 * screens, runs the activity the app asks a result from and hands its result back. It then waits
 * for the screen that follows. A known e-mail ends on location services with a stored token, a new
 * one on registration, and a phone-named account on the missing e-mail error.
 */
package cz.ixnorel.move;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import backend.Backend;

import hu.jalbenex.core.ui.authorization.login.LoginFragment;
import hu.jalbenex.core.ui.authorization.registration.RegistrationFragment;
import hu.jalbenex.core.ui.authorization.registrationmethod.RegistrationMethodSelectorFragment;
import hu.jalbenex.core.ui.errorhandling.ErrorFragment;
import hu.jalbenex.core.ui.permission.LocationServicesFragment;
import hu.jalbenex.core.ui.signup.success.SignupSuccessFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/**
 * "Continue with Google" or "with Facebook" with the device's account: the backend checks the
 * provider's token, signs a known e-mail in and lets a new one register with the names entered.
 */
@RunWith(RobolectricTestRunner.class)
public class IdpSignInTest {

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
  public void googleAccountOfAKnownUserSignsIn() throws Exception {
    Activity activity = continueWithGoogle("anna.novak@example.com");

    waitFor(activity, () -> SignUpTest.shown(activity) instanceof LocationServicesFragment);
    // The location screen is told this was a sign-in, not a sign-up.
    assertFalse(SignUpTest.shown(activity).requireArguments().getBoolean("isSignUp"));
    // The access token is kept under the same preferences file and key that AppScreens.signIn
    // writes.
    assertNotNull(activity.getSharedPreferences("persistent-data", Context.MODE_PRIVATE).getString("KEY_TOKEN_ID", null));
  }

  @Test
  public void googleAccountOfANewUserRegistersWithItsEmail() throws Exception {
    Activity activity = continueWithGoogle("jan.dvorak@example.com");

    waitFor(activity, () -> SignUpTest.shown(activity) instanceof RegistrationFragment);
    Fragment form = SignUpTest.shown(activity);
    ((EditText) form.requireView().findViewById(R.id.firstNameField)).setText("Jan");
    ((EditText) form.requireView().findViewById(R.id.lastNameField)).setText("Dvorak");
    ((CheckBox) form.requireView().findViewById(R.id.termsCheckBox)).setChecked(true);
    // Names and the terms box are filled before submitting; the e-mail comes from the device
    // account, and the success screen must show it.
    form.requireView().findViewById(R.id.submitButton).performClick();

    waitFor(activity, () -> SignUpTest.shown(activity) instanceof SignupSuccessFragment
        && AppScreens.describe(activity).contains("jan.dvorak@example.com"));
  }

  @Test
  public void facebookAccountOfAKnownUserSignsIn() throws Exception {
    Activity activity = continueWith(R.id.secondButton, "com.facebook.auth.login", "anna.novak@example.com");

    waitFor(activity, () -> SignUpTest.shown(activity) instanceof LocationServicesFragment);
    assertNotNull(activity.getSharedPreferences("persistent-data", Context.MODE_PRIVATE).getString("KEY_TOKEN_ID", null));
  }

  @Test
  public void facebookAccountWithoutAnEmailOnTheLoginScreenOpensTheMissingEmailScreen() throws Exception {
    // Here the landing's login button leads to LoginFragment, whose Facebook button is used; the
    // account's name is a phone number, so no e-mail comes back.
    Activity activity = continueWith(R.id.loginButton, R.id.facebookButton, "com.facebook.auth.login", "+420601234567");

    waitFor(activity, () -> SignUpTest.shown(activity) instanceof ErrorFragment);
    assertTrue(AppScreens.describe(activity), AppScreens.describe(activity).contains("We did not get your e-mail address"));
  }

  private static Activity continueWithGoogle(String email) {
    return continueWith(R.id.firstButton, "com.google", email);
  }

  private static Activity continueWith(int method, String accountType, String email) {
    // Register is the default landing button, which leads to the method selector.
    return continueWith(R.id.registerButton, method, accountType, email);
  }

  /**
   * From the app's start (the landing's [landingButton]: register or log in) to the provider's
   * sign-in (button [method]) with this device account (its account type), whose answer Android
   * hands back.
   */
  private static Activity continueWith(int landingButton, int method, String accountType, String email) {
    Activity activity = SignUpTest.throughTheIntro();
    // The account added here, named by the e-mail or phone, is what the provider's sign-in
    // activity finds on the device.
    Shadows.shadowOf(AccountManager.get(activity)).addAccount(new Account(email, accountType));
    SignUpTest.shown(activity).requireView().findViewById(landingButton).performClick();
    AppScreens.idle();
    // The describe text is the failure message, so a wrong screen shows what is on display.
    assertTrue(AppScreens.describe(activity), landingButton == R.id.loginButton
        ? SignUpTest.shown(activity) instanceof LoginFragment
        : SignUpTest.shown(activity) instanceof RegistrationMethodSelectorFragment);

    SignUpTest.shown(activity).requireView().findViewById(method).performClick();
    AppScreens.idle();
    // The app asks a result from the provider's activity; AppScreens.start runs it from that
    // intent, and its result code and data are delivered back as Android would on return.
    Intent request = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
    ShadowActivity signIn = Shadows.shadowOf(AppScreens.start(request));
    Shadows.shadowOf(activity).receiveResult(request, signIn.getResultCode(), signIn.getResultIntent());
    return activity;
  }

  private static void waitFor(Activity activity, java.util.function.BooleanSupplier condition) throws Exception {
    // Up to 500 rounds of idling the main looper and sleeping 10 ms, then a final check whose
    // message describes the screen.
    for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
      AppScreens.idle();
      Thread.sleep(10);
    }
    assertTrue(AppScreens.describe(activity), condition.getAsBoolean());
  }
}
