/*
 * Checks that the contact page's phone, e-mail and address open the dialler, a mail app and a map.
 * Each tap goes through tap(), which clicks the view, runs the main looper and returns the next
 * activity intent recorded by Robolectric, whose action and data are then compared.
 */
package hu.jalbenex.core.ui.contactmain;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;

import backend.Backend;

import cz.ixnorel.move.AppScreens;
import hu.jalbenex.core.R;
import hu.jalbenex.core.ui.pap.pin.PinScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The contact page on the profile tab's navigation: phone, e-mail and address open the dialler, mail and map. */
@RunWith(RobolectricTestRunner.class)
public class ContactMainTest {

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
  public void theContactLinksOpenDiallerMailAndMap() {
    PinScreens screens = PinScreens.onSignedInMain(backend);
    screens.navController.navigate(R.id.contactMainFragment);
    AppScreens.idle();

    Intent dial = tap(screens, R.id.phoneText);
    assertEquals(Intent.ACTION_DIAL, dial.getAction());
    // The number keeps its spaces in the tel: URI; Uri.parse gives the same Uri only for the same
    // text.
    assertEquals(Uri.parse("tel:+36 1 555 0100"), dial.getData());
    Intent mail = tap(screens, R.id.emailText);
    assertEquals(Intent.ACTION_SENDTO, mail.getAction());
    assertEquals("mailto", mail.getData().getScheme());
    // The scheme-specific part of a mailto: URI is the address alone.
    assertEquals("customercare@example.com", mail.getData().getSchemeSpecificPart());
    Intent map = tap(screens, R.id.addressText);
    assertEquals(Intent.ACTION_VIEW, map.getAction());
    // The map intent carries the address in its q query parameter.
    assertEquals("Budapest, Teréz körút 55", map.getData().getQueryParameter("q"));
  }

  /**
   * Returns null if the click starts no activity, so the caller's checks fail on it.
   */
  private static Intent tap(PinScreens screens, int id) {
    screens.main.findViewById(id).performClick();
    AppScreens.idle();
    return Shadows.shadowOf(screens.main).getNextStartedActivity();
  }
}
