package hu.jalbenex.core.ui.pap.pin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;

import backend.Backend;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import cz.ixnorel.move.AppScreens;
import hu.jalbenex.core.R;
import hu.jalbenex.core.ui.common.CorePinInputView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Authorising a payment with the PIN, against the stand-in backend (Anna's PIN is 1234). The screen
 * that opens it in the app (the fuelling overview) is not in the app yet, so the test opens the PIN
 * screen on the signed-in main screen's navigation, as that overview would.
 */
@RunWith(RobolectricTestRunner.class)
public class PinInputTest {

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
  public void aWrongPinShowsTheErrorAndTheRightOneAuthorisesThePayment() throws Exception {
    JsonObject tokens = backend.signIn("anna.novak@example.com");
    RuntimeEnvironment.getApplication().getSharedPreferences("persistent-data", Context.MODE_PRIVATE).edit()
        .putString("KEY_TOKEN_ID", tokens.get("accessToken").getAsString())
        .putString("KEY_REFRESH_TOKEN", tokens.get("refreshToken").getAsString())
        .putString("KEY_CUSTOMER", "{\"customerID\":\"c-1001\"}")
        .commit();
    Activity main = AppScreens.launch();
    ((BottomNavigationView) main.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.profile);
    AppScreens.idle();
    NavController navController = shownNavHost(main).getNavController();
    FragmentNavigator.Destination pinInput =
        navController.getNavigatorProvider().getNavigator(FragmentNavigator.class).createDestination();
    pinInput.setId(View.generateViewId());
    pinInput.setClassName(PinInputFragment.class.getName());
    navController.getGraph().addDestination(pinInput);
    navController.navigate(pinInput.getId());
    AppScreens.idle();
    assertTrue(AppScreens.describe(main), AppScreens.describe(main).contains("Enter your PIN"));

    type(main, "1111");
    TextView error = main.findViewById(R.id.thirdText);
    waitFor(() -> error.getVisibility() == View.VISIBLE);
    assertEquals("Wrong PIN. Please try again.", error.getText().toString());

    type(main, "1234");
    waitFor(() -> navController.getCurrentDestination().getId() != pinInput.getId());
    String code = navController.getCurrentBackStackEntry().getSavedStateHandle()
        .get(PinInputFragment.KEY_PAYMENT_AUTHORIZATION_CODE);
    assertEquals("noQRUXIwo0ri/91yYXngc6EOefEchR6pLHJ3r+HHXCg=", code);
  }

  private static void type(Activity main, String pin) {
    CorePinInputView pad = main.findViewById(R.id.pinInput);
    for (char digit : pin.toCharArray()) {
      pad.onKeyPressed(String.valueOf(digit));
    }
  }

  private static NavHostFragment shownNavHost(Activity main) {
    for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
      if (fragment instanceof NavHostFragment && fragment.isVisible()) {
        return (NavHostFragment) fragment;
      }
    }
    throw new AssertionError(AppScreens.describe(main));
  }

  private interface Condition {
    boolean met();
  }

  private static void waitFor(Condition condition) throws InterruptedException {
    for (int i = 0; i < 500 && !condition.met(); i++) {
      AppScreens.idle();
      Thread.sleep(10);
    }
    AppScreens.idle();
  }
}
