package hu.jalbenex.core.ui.pap.pin;

import android.app.Activity;
import android.content.Context;
import android.hardware.biometrics.BiometricManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import cz.ixnorel.move.AppScreens;
import hu.jalbenex.core.R;
import hu.jalbenex.core.ui.common.CorePinInputView;
import hu.jalbenex.core.ui.common.ProfileBlockView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;

/**
 * The PIN screens on a signed-in main screen (Anna, customer c-1001). The screens that open them in
 * the app are not in the app yet, so a test opens them on the shown tab's navigation, as those would.
 */
public final class PinScreens {

  public final Activity main;
  public final NavController navController;

  private PinScreens(Activity main, NavController navController) {
    this.main = main;
    this.navController = navController;
  }

  public static PinScreens onSignedInMain(Backend backend) {
    return onSignedInMain(backend, "anna.novak@example.com", "c-1001");
  }

  /** The profile tab signed in as another customer of the seed. */
  public static PinScreens onSignedInMain(Backend backend, String email, String customerId) {
    AppScreens.signIn(backend, email);
    RuntimeEnvironment.getApplication().getSharedPreferences("persistent-data", Context.MODE_PRIVATE).edit()
        .putString("KEY_CUSTOMER", "{\"customerID\":\"" + customerId + "\"}")
        .commit();
    Activity main = AppScreens.launch();
    ((BottomNavigationView) main.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.profile);
    AppScreens.idle();
    for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
      if (fragment instanceof NavHostFragment && fragment.isVisible()) {
        return new PinScreens(main, ((NavHostFragment) fragment).getNavController());
      }
    }
    throw new AssertionError(AppScreens.describe(main));
  }

  /** Opens the screen on the tab's navigation; answers its destination id. */
  public int open(Class<? extends Fragment> screen) {
    FragmentNavigator.Destination destination =
        navController.getNavigatorProvider().getNavigator(FragmentNavigator.class).createDestination();
    destination.setId(View.generateViewId());
    destination.setClassName(screen.getName());
    navController.getGraph().addDestination(destination);
    navController.navigate(destination.getId());
    AppScreens.idle();
    return destination.getId();
  }

  /** The screen shown on the tab. */
  public Fragment shown() {
    Fragment shown = null;
    for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
      if (fragment instanceof NavHostFragment && fragment.isVisible()) {
        shown = fragment.getChildFragmentManager().getPrimaryNavigationFragment();
      }
    }
    return shown;
  }

  public void type(String pin) {
    CorePinInputView pad = main.findViewById(R.id.pinInput);
    for (char digit : pin.toCharArray()) {
      pad.onKeyPressed(String.valueOf(digit));
    }
    AppScreens.idle();
  }

  /** The device has a strong biometric the app can use, and a key store for the biometric PIN's key. */
  public static void useStrongBiometrics() {
    androidkeystore.AndroidKeyStoreStandIn.install();
    ShadowBiometricManager biometrics =
        Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class));
    biometrics.setCanAuthenticate(true);
    biometrics.setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG);
  }

  /** Waits until the screen opened with [open] was left; answers the code it handed back. */
  public String leave(int destination) throws InterruptedException {
    waitFor(() -> navController.getCurrentDestination().getId() != destination);
    return navController.getCurrentBackStackEntry().getSavedStateHandle()
        .get(PinInputFragment.KEY_PAYMENT_AUTHORIZATION_CODE);
  }

  public interface Condition {
    boolean met();
  }

  public static void waitFor(Condition condition) throws InterruptedException {
    for (int i = 0; i < 2000 && !condition.met(); i++) {
      AppScreens.idle();
      Thread.sleep(10);
    }
    AppScreens.idle();
  }

  /** Scrolls the list to the row with this title, waiting until the list has it, and taps it. */
  public static void tap(RecyclerView list, String title) throws InterruptedException {
    View row = null;
    for (int i = 0; i < 2000 && row == null; i++) {
      AppScreens.idle();
      Thread.sleep(10);
      for (int position = 0; list.getAdapter() != null && row == null && position < list.getAdapter().getItemCount(); position++) {
        list.scrollToPosition(position);
        AppScreens.idle();
        row = find(list, title);
      }
    }
    row.performClick();
    AppScreens.idle();
  }

  /** The menu row or list text with this title. */
  public static View find(View view, String title) {
    if (view instanceof ProfileBlockView && title.contentEquals(((ProfileBlockView) view).getTitle())
        || view instanceof TextView && title.contentEquals(((TextView) view).getText())) {
      return view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = find(((ViewGroup) view).getChildAt(i), title);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
