package cz.ixnorel.move;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentFactory;
import androidx.navigation.fragment.NavHostFragment;

import backend.Backend;

import hu.jalbenex.core.ui.authorization.AuthorizationFragment;
import hu.jalbenex.core.ui.authorization.login.LoginFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
    assertTrue(screen, shown(activity) instanceof AuthorizationFragment);
    assertTrue(screen, screen.contains("Log in"));
  }

  @Test
  public void aWrongPasswordShowsTheLoginError() throws Exception {
    Activity activity = throughTheIntro();
    shown(activity).requireView().findViewById(R.id.loginButton).performClick();
    AppScreens.idle();
    Fragment login = shown(activity);
    assertTrue(AppScreens.describe(activity), login instanceof LoginFragment);

    ((EditText) login.requireView().findViewById(R.id.emailInput)).setText("anna.novak@example.com");
    ((EditText) login.requireView().findViewById(R.id.passwordInput)).setText("NotHerPassword1");
    login.requireView().findViewById(R.id.loginButton).performClick();
    View error = login.requireView().findViewById(R.id.errorText);
    for (int i = 0; i < 500 && error.getVisibility() != View.VISIBLE; i++) {
      AppScreens.idle();
      Thread.sleep(10);
    }

    String screen = AppScreens.describe(activity);
    assertTrue(screen, screen.contains("Incorrect e-mail or password."));
  }

  @Test
  public void aRightPasswordSignsInAndGoesOnToTheLocationStep() throws Exception {
    Activity activity = throughTheIntro();
    // The location-permission screen comes with its own job: a bare fragment stands at its place.
    ((FragmentActivity) activity).getSupportFragmentManager().setFragmentFactory(new FragmentFactory() {
      @Override
      public Fragment instantiate(ClassLoader classLoader, String className) {
        return className.equals("hu.jalbenex.core.ui.permission.LocationServicesFragment")
            ? new Fragment() : super.instantiate(classLoader, className);
      }
    });
    shown(activity).requireView().findViewById(R.id.loginButton).performClick();
    AppScreens.idle();
    Fragment login = shown(activity);
    ((EditText) login.requireView().findViewById(R.id.emailInput)).setText("anna.novak@example.com");
    ((EditText) login.requireView().findViewById(R.id.passwordInput)).setText("Secret123!");
    login.requireView().findViewById(R.id.loginButton).performClick();
    for (int i = 0; i < 500 && shown(activity) == login; i++) {
      AppScreens.idle();
      Thread.sleep(10);
    }

    Fragment host = ((FragmentActivity) activity).getSupportFragmentManager().getFragments().get(0);
    assertEquals(R.id.locationPermissionFragment,
        ((NavHostFragment) host).getNavController().getCurrentDestination().getId());
    assertNotNull(((CzApplication) activity.getApplication()).persistentDataSource.getTokenResponse());
  }

  /** Starts the app and presses the intro's button until the intro hands over to sign-in. */
  private static Activity throughTheIntro() {
    Activity activity = AppScreens.launch();
    for (int i = 0; i < 10 && !(shown(activity) instanceof AuthorizationFragment); i++) {
      shown(activity).requireView().findViewById(R.id.button).performClick();
      AppScreens.idle();
    }
    return activity;
  }

  /** The fragment the activity's navigation host shows. */
  private static Fragment shown(Activity activity) {
    Fragment host = ((FragmentActivity) activity).getSupportFragmentManager().getFragments().get(0);
    return host.getChildFragmentManager().getPrimaryNavigationFragment();
  }
}
