/*
 * Opens one mobile purchase's detail screen directly, by navigating the signed-in main screen's
 * nav controller with an activityId argument. It then checks that the purchase's pending state,
 * its station and two views are shown. The backend is started before each test and stopped after
 * it.
 */
package hu.jalbenex.core.ui.profile.mobilepurchases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import backend.Backend;

import cz.ixnorel.move.AppScreens;

import hu.jalbenex.core.R;
import hu.jalbenex.core.ui.pap.pin.PinScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A mobile purchase's details (nothing in the app opens them, so the test opens them on the profile tab's graph). */
@RunWith(RobolectricTestRunner.class)
public class MobilePurchaseDetailTest {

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
  public void aPendingPurchaseShowsItsStateStationAndReference() throws Exception {
    PinScreens screens = PinScreens.onSignedInMain(backend);
    Bundle arguments = new Bundle();
    arguments.putString("activityId", "ra-3");
    screens.navController.navigate(R.id.mobilePurchaseDetailFragment, arguments);
    // The detail fills in after navigation, so the test waits for the purchase's reference before
    // reading anything else. Every later check uses one description taken after that wait.
    PinScreens.waitFor(() -> AppScreens.describe(screens.main).contains("MP-5521"));

    String screen = AppScreens.describe(screens.main);
    assertTrue(screen, screen.contains("Payment pending"));
    assertTrue(screen, screen.contains("Praha Chodov"));
    assertTrue(screen, screen.contains("2026-12-12"));
    // For a pending purchase, both of these views must be VISIBLE; these checks compare visibility
    // constants, not text.
    assertEquals(View.VISIBLE, screens.main.findViewById(R.id.animationView).getVisibility());
    assertEquals(View.VISIBLE, screens.main.findViewById(R.id.constraintLayoutFourth).getVisibility());
  }
}
