/*
 * Exercises sign-in from a cold launch against the stub backend, with one account for each
 * outcome: wrong password, success through the location step, fraud warning, blocked account and
 * unverified account. Each test starts a fresh backend before it runs and stops it afterwards. The
 * helpers find the visible screen as the primary navigation fragment of the activity's first
 * fragment. They click through the intro until the sign-in landing appears, fill the e-mail login
 * form, and wait by idling the looper and sleeping until the screen changes. Waits stop after 500
 * rounds of 10 ms, about five seconds; the test then goes on and its assertion reports the
 * described screen.
 */
package cz.ixnorel.move;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import backend.Backend;

import hu.jalbenex.core.controller.fraud.FraudWarningActivity;
import hu.jalbenex.core.controller.main.MainActivity;
import hu.jalbenex.core.ui.authorization.AuthorizationFragment;
import hu.jalbenex.core.ui.authorization.login.LoginFragment;
import hu.jalbenex.core.ui.errorhandling.ErrorFragment;
import hu.jalbenex.core.ui.permission.LocationServicesFragment;
import hu.jalbenex.core.ui.unverified.UnverifiedFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Sign-in from the app's start: the landing after the intro, and e-mail login against stubs/backend. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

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
  public void theIntroEndsOnTheSignInLanding() {
    Activity activity = throughTheIntro();

    String screen = AppScreens.describe(activity);
    // The described screen is the failure message, so a wrong screen reports what was on it.
    assertTrue(screen, shown(activity) instanceof AuthorizationFragment);
    assertTrue(screen, screen.contains("Log in"));
  }

  @Test
  public void aWrongPasswordShowsTheLoginError() throws Exception {
    Activity activity = throughTheIntro();
    Fragment login = logIn(activity, "anna.novak@example.com", "NotHerPassword1");
    View error = login.requireView().findViewById(R.id.errorText);
    // The login answer arrives asynchronously. The loop idles and sleeps until the error text is
    // visible or about five seconds pass, and the assertion below decides the result.
    for (int i = 0; i < 500 && error.getVisibility() != View.VISIBLE; i++) {
      AppScreens.idle();
      Thread.sleep(10);
    }

    String screen = AppScreens.describe(activity);
    assertTrue(screen, screen.contains("Incorrect e-mail or password."));
  }

  @Test
  public void aRightPasswordSignsInAndEndsOnTheMainScreenAfterTheLocationStep() throws Exception {
    Activity activity = throughTheIntro();
    logInAndLeave(activity, "anna.novak@example.com", "Secret123!");
    // The location step comes right after login, and by then the token has already been saved.
    assertTrue(AppScreens.describe(activity), shown(activity) instanceof LocationServicesFragment);
    assertNotNull(((CzApplication) activity.getApplication()).persistentDataSource.getTokenResponse());

    // The user allows location in the system dialogs.
    Shadows.shadowOf(activity.getApplication()).grantPermissions(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
    // Permissions are granted before the tap, so the step sees location as allowed.
    shown(activity).requireView().findViewById(R.id.allowButton).performClick();
    AppScreens.idle();

    // Leaving the location step finishes the sign-in activity and starts the main activity;
    // starting that intent checks that the main activity really comes up.
    assertTrue(activity.isFinishing());
    Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(AppScreens.start(next) instanceof MainActivity);
  }

  @Test
  public void aCustomerBlockedForFraudIsWarnedOnTheMainScreenOnceSignedIn() throws Exception {
    Activity activity = throughTheIntro();
    logInAndLeave(activity, "karel.benes@example.com", "Fraud123!");
    // This account skips the location step instead of allowing it.
    shown(activity).requireView().findViewById(R.id.skipText).performClick();
    AppScreens.idle();

    // The main activity itself starts the fraud warning once it is created.
    Activity main = AppScreens.start(Shadows.shadowOf(activity).getNextStartedActivity());
    Intent next = Shadows.shadowOf(main).getNextStartedActivity();
    // A missing start is passed on as null, so the assertion fails with the described main screen
    // instead of a NullPointerException.
    assertEquals(AppScreens.describe(main), FraudWarningActivity.class.getName(),
        next == null ? null : next.getComponent().getClassName());
  }

  @Test
  public void aBlockedAccountGoesToTheErrorScreenAndBack() throws Exception {
    Activity activity = throughTheIntro();
    logInAndLeave(activity, "petr.dvorak@example.com", "Blocked123!");

    String screen = AppScreens.describe(activity);
    assertTrue(screen, shown(activity) instanceof ErrorFragment);
    assertTrue(screen, screen.contains("Error code: ACCOUNT_BLOCKED"));
    // Closing the error goes back to the login form, not to the landing.
    shown(activity).requireView().findViewById(R.id.closeButton).performClick();
    AppScreens.idle();
    assertTrue(AppScreens.describe(activity), shown(activity) instanceof LoginFragment);
  }

  @Test
  public void anUnverifiedAccountCanHaveTheVerificationMailSentAgain() throws Exception {
    Activity activity = throughTheIntro();
    logInAndLeave(activity, "jana.kralova@example.com", "Verify123!");
    assertTrue(AppScreens.describe(activity), shown(activity) instanceof UnverifiedFragment);

    // Looked up before the tap, so the same view can be polled until it becomes visible.
    View sent = shown(activity).requireView().findViewById(R.id.sentText);
    shown(activity).requireView().findViewById(R.id.resendButton).performClick();
    for (int i = 0; i < 500 && sent.getVisibility() != View.VISIBLE; i++) {
      AppScreens.idle();
      Thread.sleep(10);
    }
    String screen = AppScreens.describe(activity);
    assertTrue(screen, screen.contains("We sent you a new verification e-mail."));
    // Exactly one resend reached the backend, so the tap sent no duplicate.
    assertEquals(1, backend.verificationMailsSent("jana.kralova@example.com"));
  }

  /** Starts the app and presses the intro's button until the intro hands over to sign-in. */
  private static Activity throughTheIntro() {
    Activity activity = AppScreens.launch();
    // At most ten presses. If the intro never hands over, the activity is returned anyway and the
    // caller's screen assertion fails.
    for (int i = 0; i < 10 && !(shown(activity) instanceof AuthorizationFragment); i++) {
      shown(activity).requireView().findViewById(R.id.button).performClick();
      AppScreens.idle();
    }
    return activity;
  }

  /** The fragment the activity's navigation host shows. */
  private static Fragment shown(Activity activity) {
    // The activity's first fragment is taken as the navigation host; its primary navigation
    // fragment is the destination currently shown.
    Fragment host = ((FragmentActivity) activity).getSupportFragmentManager().getFragments().get(0);
    return host.getChildFragmentManager().getPrimaryNavigationFragment();
  }

  /** Opens the e-mail login from the landing and logs in with these; answers the login screen. */
  private static Fragment logIn(Activity activity, String email, String password) {
    // The landing's login button opens the e-mail form.
    shown(activity).requireView().findViewById(R.id.loginButton).performClick();
    AppScreens.idle();
    Fragment login = shown(activity);
    assertTrue(AppScreens.describe(activity), login instanceof LoginFragment);
    ((EditText) login.requireView().findViewById(R.id.emailInput)).setText(email);
    ((EditText) login.requireView().findViewById(R.id.passwordInput)).setText(password);
    // The click only starts the request; callers wait for its answer themselves.
    login.requireView().findViewById(R.id.loginButton).performClick();
    return login;
  }

  /** Logs in as {@link #logIn} does and waits until the login screen was left. */
  private static void logInAndLeave(Activity activity, String email, String password) throws InterruptedException {
    Fragment login = logIn(activity, email, password);
    // Compared by identity, so any other fragment, even a new login screen, counts as having left.
    for (int i = 0; i < 500 && shown(activity) == login; i++) {
      AppScreens.idle();
      Thread.sleep(10);
    }
  }
}
