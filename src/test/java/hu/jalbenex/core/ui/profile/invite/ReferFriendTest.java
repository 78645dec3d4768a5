/*
 * Drives the signed-in app from the profile menu's refer-a-friend row to the share sheet that its
 * invite button opens. It checks that the customer's referral code appears both on the screen and
 * in the shared text, using a backend that is started before each test and stopped after it.
 */
package hu.jalbenex.core.ui.profile.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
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

/** Refer a friend, from the profile menu: the customer's code, shared as an invitation. */
@RunWith(RobolectricTestRunner.class)
public class ReferFriendTest {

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
  public void theInvitationCarriesTheCustomersReferralCode() throws Exception {
    Activity main = PinScreens.onSignedInMain(backend).main;
    PinScreens.tap(main.findViewById(R.id.recyclerView), "Refer a friend");
    AppScreens.idle();
    // The assertion message is the whole screen description, so a failure shows what was on screen
    // instead of the code.
    assertTrue(AppScreens.describe(main), AppScreens.describe(main).contains("ANNA1001"));

    main.findViewById(R.id.inviteButton).performClick();
    // The invite button starts a chooser, so the share intent itself is read from the chooser's
    // EXTRA_INTENT and not from the started intent.
    Intent chooser = Shadows.shadowOf(main).getNextStartedActivity();
    Intent invitation = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, invitation.getAction());
    assertTrue(invitation.getStringExtra(Intent.EXTRA_TEXT).contains("ANNA1001"));
  }
}
