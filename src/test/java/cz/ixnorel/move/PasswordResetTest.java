/*
 * Walks a known customer through a password reset against the local backend: login screen, e-mail
 * input, new password with the code the backend issued, then a fresh login with the new password.
 * Fragments are read through SignUpTest.shown after each step, and waitFor covers the steps that
 * go to the backend.
 */
package cz.ixnorel.move;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import backend.Backend;

import hu.jalbenex.core.ui.authorization.login.LoginFragment;
import hu.jalbenex.core.ui.authorization.passwordreset.emailinput.EmailInputFragment;
import hu.jalbenex.core.ui.authorization.passwordreset.newpassword.NewPasswordFragment;
import hu.jalbenex.core.ui.permission.LocationServicesFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Forgotten password from the login screen: e-mail, code from the mail and new password, log in. */
@RunWith(RobolectricTestRunner.class)
public class PasswordResetTest {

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
  public void aResetPasswordSignsIn() throws Exception {
    Activity activity = SignUpTest.throughTheIntro();
    SignUpTest.shown(activity).requireView().findViewById(R.id.loginButton).performClick();
    AppScreens.idle();
    Fragment login = SignUpTest.shown(activity);
    // The e-mail typed on the login screen is carried over to the reset's e-mail field, as the
    // assert below checks.
    text(login, R.id.emailInput, "anna.novak@example.com");
    login.requireView().findViewById(R.id.forgotPasswordText).performClick();
    AppScreens.idle();
    Fragment emailInput = SignUpTest.shown(activity);
    assertTrue(AppScreens.describe(activity), emailInput instanceof EmailInputFragment);
    assertEquals("anna.novak@example.com",
        ((EditText) emailInput.requireView().findViewById(R.id.editText)).getText().toString());
    emailInput.requireView().findViewById(R.id.button).performClick();
    waitFor(activity, () -> SignUpTest.shown(activity) instanceof NewPasswordFragment);

    Fragment newPassword = SignUpTest.shown(activity);
    // The backend hands the test the reset code it would mail to this address; the new password
    // goes in twice.
    text(newPassword, R.id.editTextFirst, backend.resetCode("anna.novak@example.com"));
    text(newPassword, R.id.editTextSecond, "Autumn2024!");
    text(newPassword, R.id.editTextThird, "Autumn2024!");
    newPassword.requireView().findViewById(R.id.button).performClick();
    // A successful reset returns to the login screen rather than signing in, so the new password
    // is entered there.
    waitFor(activity, () -> SignUpTest.shown(activity) instanceof LoginFragment);

    Fragment loginAgain = SignUpTest.shown(activity);
    text(loginAgain, R.id.emailInput, "anna.novak@example.com");
    text(loginAgain, R.id.passwordInput, "Autumn2024!");
    loginAgain.requireView().findViewById(R.id.loginButton).performClick();
    // Reaching the location-services screen shows that the login with the new password succeeded.
    waitFor(activity, () -> SignUpTest.shown(activity) instanceof LocationServicesFragment);
  }

  private static void text(Fragment fragment, int id, String value) {
    ((EditText) fragment.requireView().findViewById(id)).setText(value);
  }

  /**
   * Polls up to 500 times, idling the main looper and sleeping 10 ms, and fails with the screen's
   * description if the condition never holds.
   */
  private static void waitFor(Activity activity, java.util.function.BooleanSupplier condition) throws Exception {
    for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
      AppScreens.idle();
      Thread.sleep(10);
    }
    assertTrue(AppScreens.describe(activity), condition.getAsBoolean());
  }
}
