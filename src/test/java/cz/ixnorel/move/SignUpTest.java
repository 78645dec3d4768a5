/*
 * Walks one e-mail sign-up from a cold launch against the stub backend through to the main
 * activity, checking each step's screen along the way: method selector, registration form,
 * welcome, marketing consents, location and notification steps. A fresh backend is started before
 * the test and stopped after it. Helpers fill text fields, click through the intro, find the
 * visible destination of the navigation host, and poll with the looper idling until a condition
 * holds. Unlike the sign-in waits, this wait asserts its condition at the end, so a timeout fails
 * with the described screen.
 */
package cz.ixnorel.move;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import backend.Backend;

import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk;

import hu.jalbenex.core.controller.main.MainActivity;

import hu.jalbenex.core.ui.authorization.AuthorizationFragment;
import hu.jalbenex.core.ui.authorization.registration.RegistrationFragment;
import hu.jalbenex.core.ui.authorization.registrationmethod.RegistrationMethodSelectorFragment;
import hu.jalbenex.core.ui.consent.PromotionsFragment;
import hu.jalbenex.core.ui.permission.LocationServicesFragment;
import hu.jalbenex.core.ui.permission.NotificationServicesFragment;
import hu.jalbenex.core.ui.signup.success.SignupSuccessFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Sign-up from the app's start against stubs/backend: method selector, e-mail registration, success,
 * consents, location and notification steps, then Main.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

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
  public void registeringWithEmailGreetsThenAsksForConsentsAndLocation() throws Exception {
    Activity activity = throughTheIntro();
    shown(activity).requireView().findViewById(R.id.registerButton).performClick();
    AppScreens.idle();
    assertTrue(AppScreens.describe(activity), shown(activity) instanceof RegistrationMethodSelectorFragment);
    // The selector's third option is taken as e-mail registration; the next assertion checks that
    // it is.
    shown(activity).requireView().findViewById(R.id.thirdButton).performClick();
    AppScreens.idle();
    Fragment form = shown(activity);
    assertTrue(AppScreens.describe(activity), form instanceof RegistrationFragment);
    EditText prefix = form.requireView().findViewById(R.id.codeInput);
    // The dialling prefix is filled in asynchronously, so the form is checked only once the prefix
    // has text.
    waitFor(activity, () -> prefix.getText().length() > 0);
    assertEquals("+420", prefix.getText().toString());

    text(form, R.id.firstNameField, "Eva");
    text(form, R.id.lastNameField, "Svobodova");
    text(form, R.id.emailInput, "eva.svobodova@example.com");
    text(form, R.id.passwordInput, "Spring2024!");
    text(form, R.id.phoneInput, "777123456");
    ((CheckBox) form.requireView().findViewById(R.id.termsCheckBox)).setChecked(true);
    // Submitting sends the registration. The wait needs both the success screen and the greeting
    // with the first name entered above.
    form.requireView().findViewById(R.id.submitButton).performClick();
    waitFor(activity, () -> shown(activity) instanceof SignupSuccessFragment
        && AppScreens.describe(activity).contains("Welcome, Eva!"));

    String screen = AppScreens.describe(activity);
    assertTrue(screen, screen.contains("eva.svobodova@example.com"));

    // Then the marketing consents, saved on the backend, lead on to the location step.
    shown(activity).requireView().findViewById(R.id.continueButton).performClick();
    AppScreens.idle();
    Fragment consents = shown(activity);
    assertTrue(AppScreens.describe(activity), consents instanceof PromotionsFragment);
    ((CheckBox) consents.requireView().findViewById(R.id.firstCheckBox)).setChecked(true);
    // Continue saves the consents on the backend, so this uses a wait rather than a single idle.
    consents.requireView().findViewById(R.id.button).performClick();
    waitFor(activity, () -> shown(activity) instanceof LocationServicesFragment);
    // On this path the location step receives an isSignUp argument set to true.
    assertTrue(shown(activity).requireArguments().getBoolean("isSignUp"));

    // Location skipped; the notification step turns push on once allowed, then Main opens.
    shown(activity).requireView().findViewById(R.id.skipText).performClick();
    AppScreens.idle();
    assertTrue(AppScreens.describe(activity), shown(activity) instanceof NotificationServicesFragment);
    // Notifications are allowed before the tap, so the allow button finds the permission held.
    Shadows.shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    shown(activity).requireView().findViewById(R.id.allowButton).performClick();
    AppScreens.idle();
    assertEquals(MainActivity.class.getName(),
        Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    assertTrue(activity.isFinishing());
    // A one-slot array lets the lambda hand the value out. It is read right after requestSdk
    // returns, so this depends on the callback having run by then.
    boolean[] push = new boolean[1];
    SFMCSdk.requestSdk(sdk -> sdk.mp(module -> push[0] = module.getPushMessageManager().isPushEnabled()));
    assertTrue(push[0]);
  }

  private static void text(Fragment fragment, int id, String value) {
    ((EditText) fragment.requireView().findViewById(id)).setText(value);
  }

  private static void waitFor(Activity activity, java.util.function.BooleanSupplier condition) throws Exception {
    // At most 500 rounds of 10 ms, about five seconds, before the final assertion judges the
    // condition.
    for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
      AppScreens.idle();
      Thread.sleep(10);
    }
    assertTrue(AppScreens.describe(activity), condition.getAsBoolean());
  }

  /** Starts the app and presses the intro's button until the intro hands over to sign-in. */
  static Activity throughTheIntro() {
    Activity activity = AppScreens.launch();
    // Capped at ten presses, as in the sign-in tests' copy of this helper.
    for (int i = 0; i < 10 && !(shown(activity) instanceof AuthorizationFragment); i++) {
      shown(activity).requireView().findViewById(R.id.button).performClick();
      AppScreens.idle();
    }
    return activity;
  }

  /** The fragment the activity's navigation host shows. */
  static Fragment shown(Activity activity) {
    // The first fragment is the navigation host; its primary navigation fragment is the current
    // destination.
    Fragment host = ((FragmentActivity) activity).getSupportFragmentManager().getFragments().get(0);
    return host.getChildFragmentManager().getPrimaryNavigationFragment();
  }
}
