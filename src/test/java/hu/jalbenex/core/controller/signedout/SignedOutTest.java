/*
 * Checks the main screen's signed-out path. A screen launched through the main screen's signed-out
 * launcher returns 103, and this leads to the signed-out notice. Any screen can serve as the
 * launched one, because the test delivers the result code itself. The notice's button starts the
 * splash and finishes the notice.
 */
package hu.jalbenex.core.controller.signedout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import backend.Backend;

import cz.ixnorel.move.AppScreens;
import hu.jalbenex.core.R;
import hu.jalbenex.core.controller.fraud.FraudWarningActivity;
import hu.jalbenex.core.controller.main.MainActivity;
import hu.jalbenex.core.controller.splash.SplashActivity;
import hu.jalbenex.core.ui.HomeTab;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The signed-out notice: a screen the main screen started for its result answers 103 (signed out; no screen of the
 * tree gives that result yet, so the test hands it over), the notice shows and starts the app anew.
 */
@RunWith(RobolectricTestRunner.class)
public class SignedOutTest {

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
  public void aSignedOutResultShowsTheNoticeWhoseButtonStartsTheAppAnew() {
    MainActivity main = (MainActivity) HomeTab.onSignedInMain(backend).main;
    Intent screen = new Intent(main, FraudWarningActivity.class);
    main.getSignedOutLauncher().launch(screen);
    // The result goes back with the intent the launcher started, so it is matched to that
    // launcher. No result data is needed.
    Shadows.shadowOf(main).receiveResult(Shadows.shadowOf(main).getNextStartedActivity(), 103, null);
    AppScreens.idle();

    Intent next = Shadows.shadowOf(main).getNextStartedActivity();
    assertEquals(SignedOutActivity.class.getName(), next.getComponent().getClassName());
    Activity notice = AppScreens.start(next);
    // The notice is matched against the string resource, so the check follows the resource's text.
    assertTrue(AppScreens.describe(notice), AppScreens.describe(notice).contains(notice.getString(R.string.signed_out_message)));

    notice.findViewById(R.id.signOutButton).performClick();
    assertEquals(SplashActivity.class.getName(), Shadows.shadowOf(notice).getNextStartedActivity().getComponent().getClassName());
    assertTrue(notice.isFinishing());
  }
}
