/*
 * Checks the main screen that a stored token leads to, and its no-internet dialog. Each test signs
 * in by writing a token into the persistent-data preferences before launching. onlineMain launches
 * and reports a connection, so the screen starts online. The dialog tests then either report the
 * connection lost or feed every registered network callback capabilities without validation, and
 * read the latest dialog.
 */
package hu.jalbenex.core.controller.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.Menu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import cz.ixnorel.move.AppScreens;
import hu.jalbenex.core.R;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

  @Test
  public void signedInStartShowsTheMainScreenWithItsBottomNavigation() {
    RuntimeEnvironment.getApplication().getSharedPreferences("persistent-data", Context.MODE_PRIVATE)
        .edit().putString("KEY_TOKEN_ID", "token-1").commit();

    Activity activity = AppScreens.launch();

    assertEquals(MainActivity.class, activity.getClass());
    Menu menu = ((BottomNavigationView) activity.findViewById(R.id.bottom_nav)).getMenu();
    // Of the five items, index 1 is checked by content description rather than by title.
    assertEquals(5, menu.size());
    assertEquals("Home", menu.getItem(0).getTitle().toString());
    assertEquals("Tražilica", menu.getItem(1).getContentDescription().toString());
    assertEquals("Profile", menu.getItem(4).getTitle().toString());
    String screen = AppScreens.describe(activity);
    assertTrue(screen, screen.contains("Rewards"));
  }

  @Test
  public void losingTheConnectionShowsTheNoInternetDialog() throws InterruptedException {
    MainActivity main = onlineMain();
    // No dialog may be showing before the change: either none was created or the latest one is
    // hidden.
    assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());

    AppScreens.connection(main, false);

    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    assertTrue(message, message.startsWith("Some parts of the app need a connection."));
  }

  @Test
  public void aNetworkThatDoesNotReachTheInternetShowsTheNoInternetDialog() throws InterruptedException {
    MainActivity main = onlineMain();
    ConnectivityManager connectivity = main.getSystemService(ConnectivityManager.class);
    // The capabilities have internet but not validated, which is how Android marks a network that
    // does not actually reach the internet.
    NetworkCapabilities unvalidated = ShadowNetworkCapabilities.newInstance();
    Shadows.shadowOf(unvalidated).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);

    // Each callback registered with the connectivity manager gets the change for the active
    // network, as the system would report it.
    for (ConnectivityManager.NetworkCallback callback : Shadows.shadowOf(connectivity).getNetworkCallbacks()) {
      callback.onCapabilitiesChanged(connectivity.getActiveNetwork(), unvalidated);
    }
    // Waits for the screen to settle offline before the dialog is read.
    AppScreens.awaitConnection(main, false);

    assertTrue(ShadowDialog.getLatestDialog().isShowing());
  }

  /** The main screen of a signed-in customer, settled online. */
  private static MainActivity onlineMain() throws InterruptedException {
    RuntimeEnvironment.getApplication().getSharedPreferences("persistent-data", Context.MODE_PRIVATE)
        .edit().putString("KEY_TOKEN_ID", "token-1").commit();
    MainActivity main = (MainActivity) AppScreens.launch();
    AppScreens.connection(main, true);
    return main;
  }
}
