/*
 * Robolectric tests of the subscription lists, detail, onboarding, renewal and activity details,
 * each run against a fresh backend and driven through SubscriptionScreens. The last two tests
 * check that once one customer signs out or deactivates the account, the next customer to open My
 * subscriptions sees none of the former customer's subscriptions. annaBackFromHerSubscriptions
 * loads that list once so the app holds it. assertTomasIsNotShownAnnasSubscriptions then signs in
 * the second customer and reads his list while the backend's lock is held.
 */
package hu.jalbenex.core.ui.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import androidx.navigation.fragment.NavHostFragment;

import backend.Backend;

import cz.ixnorel.move.AppScreens;
import hu.jalbenex.core.R;
import hu.jalbenex.core.ui.pap.pin.PinScreens;
import hu.jalbenex.core.ui.profile.subscriptionactivitydetails.SubscriptionActivityDetailsFragment;
import hu.jalbenex.core.ui.profile.subscriptions.MySubscriptionsFragment;
import hu.jalbenex.core.ui.subscription.onboarding.SubscriptionOnboardingFragment;
import hu.jalbenex.core.ui.subscription.subscriptionDetail.SubscriptionDetailFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/**
 * The subscriptions, reached as the app reaches them: the rewards tab's subscriptions tab and the
 * profile menu's "My subscriptions" (Anna has an active car wash and a cancelled coffee club).
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionsTest {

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
  public void theRewardsSubscriptionsTabListsTheProductsWithTheMembersSubscriptions() throws Exception {
    SubscriptionScreens screens = SubscriptionScreens.onTab(backend, R.id.rewards);
    screens.tap("Subscriptions");

    screens.await("Fuel saver");
    String screen = AppScreens.describe(screens.main);
    // describe puts each item's subtitle on an indented line below its title, so each check ties a
    // status to its product.
    assertTrue(screen, screen.contains("Car wash monthly\n  Active until 2030-01-31"));
    assertTrue(screen, screen.contains("Coffee club\n  Cancelled, valid until 2030-02-28"));
    assertTrue(screen, screen.contains("Fuel saver\n  4.90 EUR a month"));
  }

  @Test
  public void theOnboardingPagerLeadsToTheSubscriptionsDetail() throws Exception {
    SubscriptionScreens screens = SubscriptionScreens.onTab(backend, R.id.rewards);
    screens.tap("Subscriptions");
    screens.tap("Fuel saver");
    // Choosing this product opens its onboarding pager first.
    assertTrue(AppScreens.describe(screens.main), screens.shown() instanceof SubscriptionOnboardingFragment);

    screens.await("One price every month");
    screens.tap("Next");
    screens.await("Use it at any station");
    screens.tap("Next");
    // The pager's last page leads to the product's detail.
    screens.tap("See the subscription");

    screens.await("Five cents off every litre of fuel.");
    assertTrue(AppScreens.describe(screens.main), screens.shown() instanceof SubscriptionDetailFragment);
    screens.await("Subscribe");
  }

  @Test
  public void mySubscriptionsListsTheBoughtOnesAndOpensTheirDetail() throws Exception {
    SubscriptionScreens screens = SubscriptionScreens.onTab(backend, R.id.profile);
    screens.tap("My subscriptions");
    assertTrue(AppScreens.describe(screens.main), screens.shown() instanceof MySubscriptionsFragment);

    screens.tap("Car wash monthly");
    screens.await("Up to four washes a month at any station with a wash.");
    assertTrue(AppScreens.describe(screens.main), screens.shown() instanceof SubscriptionDetailFragment);
    screens.await("Manage subscription");
    // The detail shows only the tapped subscription: the name of the unbought product appears
    // nowhere on screen.
    assertTrue(AppScreens.describe(screens.main), !AppScreens.describe(screens.main).contains("Fuel saver"));
  }

  @Test
  public void aCancelledSubscriptionIsRenewedFromItsDetail() throws Exception {
    SubscriptionScreens screens = SubscriptionScreens.onTab(backend, R.id.profile);
    screens.tap("My subscriptions");
    screens.tap("Coffee club");
    // Renewing the cancelled subscription makes it active again until the end of its paid period,
    // and the detail switches to managing it.
    screens.tap("Renew subscription");

    screens.await("Your subscription is renewed.");
    screens.await("Active until 2030-02-28");
    screens.await("Manage subscription");
    assertEquals("ACTIVE", backend.subscriptionStatus("anna.novak@example.com", "sub-coffee"));
  }

  @Test
  public void aSubscriptionActivityShowsItsDetails() throws Exception {
    SubscriptionScreens screens = SubscriptionScreens.onTab(backend, R.id.profile);
    screens.await("My subscriptions");
    Bundle args = new Bundle();
    // The first activity id the backend reports for the customer becomes the details screen's
    // activityId argument, because that screen is opened by navigation.
    args.putString("activityId", backend.subscriptionActivities("anna.novak@example.com").get(0));
    // findNavController starts from the shown fragment, which is the primary fragment inside the
    // visible NavHostFragment.
    NavHostFragment.findNavController(screens.shown()).navigate(R.id.subscriptionActivityDetailsFragment, args);
    AppScreens.idle();

    screens.await("Subscription bought");
    String screen = AppScreens.describe(screens.main);
    assertTrue(screen, screens.shown() instanceof SubscriptionActivityDetailsFragment);
    assertTrue(screen, screen.contains("2029-12-31") && screen.contains("14.90 EUR") && screen.contains("Car wash monthly"));
  }

  @Test
  public void theNextCustomerToSignInIsNotShownTheFormerOnesSubscriptions() throws Exception {
    SubscriptionScreens anna = annaBackFromHerSubscriptions();
    anna.tap("Sign out");
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    AppScreens.idle();
    // Consumes the intent that signing out started.
    Shadows.shadowOf(anna.main).getNextStartedActivity();
    assertTomasIsNotShownAnnasSubscriptions();
  }

  @Test
  public void theNextCustomerToSignInAfterADeactivationIsNotShownTheFormerOnesSubscriptions() throws Exception {
    SubscriptionScreens anna = annaBackFromHerSubscriptions();
    anna.await("Sign out");
    // The deactivation entry is tapped in the list inside the shown fragment's view.
    PinScreens.tap(anna.shown().requireView().findViewById(R.id.recyclerView), "Deactivate my account");
    assertNotNull(AppScreens.describe(anna.main) + anna.shown(), anna.main.findViewById(R.id.deactivateButton));
    anna.main.findViewById(R.id.deactivateButton).performClick();
    // Waits until deactivation starts another activity. getNextStartedActivity consumes the intent
    // each time it returns one.
    PinScreens.waitFor(() -> Shadows.shadowOf(anna.main).getNextStartedActivity() != null);
    assertTomasIsNotShownAnnasSubscriptions();
  }

  /** Anna on her profile, back from My subscriptions, which the app has loaded. */
  private SubscriptionScreens annaBackFromHerSubscriptions() throws Exception {
    SubscriptionScreens anna = SubscriptionScreens.onTab(backend, R.id.profile);
    anna.tap("My subscriptions");
    anna.await("Car wash monthly");
    // Leaves the list for the profile only after the list has loaded.
    anna.main.onBackPressed();
    return anna;
  }

  /** Tomas, who has none, signs in next; while the backend holds its answers back, his list shows only what the app kept. */
  private void assertTomasIsNotShownAnnasSubscriptions() throws Exception {
    // The second customer signs in with id c-1004 on a new main screen.
    SubscriptionScreens tomas = new SubscriptionScreens(PinScreens.onSignedInMain(backend, "tomas.horak@example.com", "c-1004").main);
    tomas.await("My subscriptions");
    String screen = "";
    synchronized (backend) {
      tomas.tap("My subscriptions");
      // Reads the screen text for up to 500 ms (50 x 10 ms) while the lock is held. A kept
      // subscription would show within that time with no answer from the backend.
      for (int i = 0; i < 50 && !(screen = AppScreens.describe(tomas.main)).contains("Car wash monthly"); i++) {
        Thread.sleep(10);
      }
    }
    // The last screen text read must not hold the former customer's subscription.
    assertFalse(screen, screen.contains("Car wash monthly"));
  }
}
