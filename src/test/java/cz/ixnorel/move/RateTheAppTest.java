/*
 * Checks the rate-the-app prompt in two ways: directly through the application's handler, and
 * through the real screens against the local stub backend. The first test feeds trigger events to
 * the handler, clears them with a crash event, then completes both triggers, accepts the prompt
 * and expects a store link. It then repeats the triggers and expects no second dialog. The second
 * test opens the challenges tab, goes home, raises the customer's tier on the backend and
 * refreshes home, expecting the prompt to follow.
 */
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import app.dashboard.actions.DashboardRefreshListener;
import backend.Backend;
import hu.jalbenex.core.R;
import hu.jalbenex.core.ui.dashboard.DashboardFragment;
import hu.jalbenex.core.ui.pap.PapScreens;
import hu.jalbenex.core.ui.rewards.RewardsScreens;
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
    // Only the tier trigger was recorded before the crash cleared it, so after this event one
    // trigger is still missing and no dialog may exist yet.
    handler.handleEvent(ChallengesScreenOpen.INSTANCE, activity);
    assertNull(ShadowAlertDialog.getLatestAlertDialog());

    // The tier event now joins the challenges event, so both triggers are present and the dialog
    // appears.
    handler.onEvent(EnterTierOrTierSecure.INSTANCE, activity);
    AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Enjoying MOVE?", Shadows.shadowOf(prompt).getTitle().toString());
    prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Idled so that work posted by the click runs before the started intent is read.
    AppScreens.idle();
    assertEquals(Uri.parse("market://details?id=cz.ixnorel.move"),
        Shadows.shadowOf(activity).getNextStartedActivity().getData());

    handler.handleEvent(ChallengesScreenOpen.INSTANCE, activity);
    handler.handleEvent(EnterTierOrTierSecure.INSTANCE, activity);
    // The same dialog object is still the latest one, so no second prompt was built for this
    // version.
    assertSame(prompt, ShadowAlertDialog.getLatestAlertDialog());
  }

  /** Through the app: Anna opens her challenges, then home greets the tier she entered and asks for a rating. */
  // A screen tall enough for the challenges list.
  @Config(qualifiers = "w411dp-h1600dp")
  @Test
  public void enteringATierOnHomeAfterOpeningTheChallengesAsksForARating() throws Exception {
    Backend backend = AppScreens.startBackend();
    try {
      RewardsScreens rewards = RewardsScreens.Companion.open(backend, "anna.novak@example.com");
      rewards.tab("Challenges");
      rewards.await("Coffee stamp card");
      assertNull(ShadowAlertDialog.getLatestAlertDialog());

      // Tapping the dashboard item switches the main screen to home.
      rewards.getMain().findViewById(R.id.dashboard).performClick();
      AppScreens.idle();
      DashboardFragment home = (DashboardFragment) PapScreens.of(rewards.getMain()).current();
      // The tier is changed only after home has its first response, so the refresh below loads a
      // tier that differs from the one already shown.
      PapScreens.waitFor(() -> home.getDataSource().getResponse() != null);
      backend.setTier("anna.novak@example.com", "Tier_Level_3");
      new DashboardRefreshListener(home).onRefresh();
      PapScreens.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
      assertEquals("Enjoying MOVE?", Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    } finally {
      // Stopped in finally, so a failed assertion doesn't leave the backend running into later
      // tests.
      backend.stop();
    }
  }
}
