package cz.ixnorel.move;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import hu.jalbenex.core.util.ChallengesScreenOpen;
import hu.jalbenex.core.util.ClearRatingsTriggerEvent;
import hu.jalbenex.core.util.EnterTierOrTierSecure;
import hu.jalbenex.core.util.RateTheAppHandler;

/** The rate-the-app prompt shows once both trigger events happened, once per app version. */
@RunWith(RobolectricTestRunner.class)
public class RateTheAppTest {

  @Test
  public void promptShowsAfterEveryTriggerOncePerVersion() {
    Activity activity = AppScreens.launch();
    RateTheAppHandler handler = ((CzApplication) activity.getApplication()).getRateTheAppHandler();

    handler.handleEvent(EnterTierOrTierSecure.INSTANCE, activity);
    // A crash drops the triggers collected so far.
    handler.performActionIfRateTheAppVersionChanged(ClearRatingsTriggerEvent.APPLICATION_CRASH, null);
    handler.handleEvent(ChallengesScreenOpen.INSTANCE, activity);
    assertNull(ShadowAlertDialog.getLatestAlertDialog());

    handler.onEvent(EnterTierOrTierSecure.INSTANCE, activity);
    AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Enjoying MOVE?", Shadows.shadowOf(prompt).getTitle().toString());
    prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    AppScreens.idle();
    assertEquals(Uri.parse("market://details?id=cz.ixnorel.move"),
        Shadows.shadowOf(activity).getNextStartedActivity().getData());

    handler.handleEvent(ChallengesScreenOpen.INSTANCE, activity);
    handler.handleEvent(EnterTierOrTierSecure.INSTANCE, activity);
    assertSame(prompt, ShadowAlertDialog.getLatestAlertDialog());
  }
}
