package hu.jalbenex.core.ui.pap.pin.reset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;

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
import hu.jalbenex.core.ui.pap.pin.PinInputFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Replacing a forgotten PIN against the stand-in backend; the new PIN then authorises a payment.
 * The screens that open the reset in the app (PIN change, payment details, the reset prompt) are not
 * in the app yet, so the test opens it on the signed-in main screen's navigation, as they would.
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

    int pinReset = open(navController, PinResetFragment.class);
    assertTrue(AppScreens.describe(main), AppScreens.describe(main).contains("Set a new PIN"));
    type(main, "5555");
    assertTrue(AppScreens.describe(main), AppScreens.describe(main).contains("Confirm your new PIN"));
    type(main, "5555");
    waitFor(() -> navController.getCurrentDestination().getId() != pinReset);

    int pinInput = open(navController, PinInputFragment.class);
    type(main, "5555");
    waitFor(() -> navController.getCurrentDestination().getId() != pinInput);
    String code = navController.getCurrentBackStackEntry().getSavedStateHandle()
        .get(PinInputFragment.KEY_PAYMENT_AUTHORIZATION_CODE);
    // The hashed form of 5555 for customer c-1001.
    assertEquals("+GqjlrSfleIhc5l2U0tY5zK6Hqk+iZzMHCd3FPtPZhU=", code);
  }

  private static int open(NavController navController, Class<? extends Fragment> screen) {
    FragmentNavigator.Destination destination =
        navController.getNavigatorProvider().getNavigator(FragmentNavigator.class).createDestination();
    destination.setId(View.generateViewId());
    destination.setClassName(screen.getName());
    navController.getGraph().addDestination(destination);
    navController.navigate(destination.getId());
    AppScreens.idle();
    return destination.getId();
  }

  private static void type(Activity main, String pin) {
    CorePinInputView pad = main.findViewById(R.id.pinInput);
    for (char digit : pin.toCharArray()) {
      pad.onKeyPressed(String.valueOf(digit));
    }
    AppScreens.idle();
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
