/*
 * Robolectric tests of the subscription edit screen. The before step starts a fresh backend and
 * signs in through SubscriptionScreens on the profile tab. It walks to the car wash subscription's
 * edit screen and waits until the card and the empty billing address show, so each test begins on
 * a loaded screen. The tests pick entries in the card and address dialogs, follow the missing
 * address banner, open the loyalty card activity, and try cancelling with each dialog button. Each
 * result is checked both in the texts shown and in the subscription fields the backend stores.
 */
package hu.jalbenex.core.ui.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import backend.Backend;

import cz.ixnorel.move.AppScreens;
import hu.jalbenex.core.R;
import hu.jalbenex.core.controller.loyaltycard.LoyaltyCardActivity;
import hu.jalbenex.core.ui.subscription.subscriptionDetail.edit.EditSubscriptionFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/**
 * Editing a subscription from its detail ("Manage subscription"): Anna's car wash is paid with her
 * Visa; its billing address is no longer among hers.
 */
@RunWith(RobolectricTestRunner.class)
public class EditSubscriptionTest {

  private Backend backend;
  private SubscriptionScreens screens;

  @Before
  public void openTheCarWash() throws Exception {
    backend = AppScreens.startBackend();
    screens = SubscriptionScreens.onTab(backend, R.id.profile);
    screens.tap("My subscriptions");
    screens.tap("Car wash monthly");
    screens.tap("Manage subscription");
    // Fails with a description of the screen if the tapped button led anywhere else.
    assertTrue(AppScreens.describe(screens.main), screens.shown() instanceof EditSubscriptionFragment);
    screens.await("visa •••• 1111");
    screens.await("No billing address chosen");
  }

  @After
  public void stopBackend() {
    backend.stop();
  }

  @Test
  public void theSubscriptionMovesToAnotherCard() throws Exception {
    screens.tap("Change card");
    // The choice list is the latest dialog shown. Clicking its row at position 1 picks the second
    // card.
    AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
    choice.getListView().performItemClick(null, 1, 1);
    // Runs the pending main thread work before the checks.
    AppScreens.idle();

    screens.await("mc •••• 0004");
    // The backend now stores the second card's id on the subscription.
    assertEquals("card-1001-2", backend.subscriptionField("anna.novak@example.com", "sub-wash", "bankCardId").getAsString());
  }

  @Test
  public void theSubscriptionMovesToABillingAddressOfHers() throws Exception {
    screens.tap("Change billing address");
    AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
    // Position 1 is the customer's second billing address.
    choice.getListView().performItemClick(null, 1, 1);
    AppScreens.idle();

    screens.await("Karlova 5 Praha");
    // The stored billing address is an object, and its id tells which address it is.
    assertEquals("ba-1001-2", backend.subscriptionField("anna.novak@example.com", "sub-wash", "billingAddress")
        .getAsJsonObject().get("id").getAsString());
  }

  @Test
  public void theBannerOpensTheMissingBillingAddressChoice() throws Exception {
    screens.tap("Your subscription has no billing address. Tap to choose one.");
    AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
    // Position 0 picks the customer's first address.
    choice.getListView().performItemClick(null, 0, 0);
    AppScreens.idle();

    screens.await("Vinohradska 12 Praha");
    assertEquals("ba-1001-1", backend.subscriptionField("anna.novak@example.com", "sub-wash", "billingAddress")
        .getAsJsonObject().get("id").getAsString());
    // Nothing lacks any more: the banner goes.
    assertFalse(screens.main.findViewById(R.id.alertBannerText).isShown());
  }

  @Test
  public void theLoyaltyCardOpens() throws Exception {
    screens.tap("Show my loyalty card");

    // The loyalty card is a separate activity. Robolectric records started intents rather than
    // launching them, so the next started intent is read and checked.
    Intent started = Shadows.shadowOf(screens.main).getNextStartedActivity();
    assertEquals(LoyaltyCardActivity.class.getName(), started.getComponent().getClassName());
  }

  @Test
  public void theSubscriptionIsCancelledOnlyAfterTheDialogsYes() throws Exception {
    screens.tap("Cancel subscription");
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
    AppScreens.idle();
    assertEquals("ACTIVE", backend.subscriptionStatus("anna.novak@example.com", "sub-wash"));

    screens.tap("Cancel subscription");
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    AppScreens.idle();
    screens.await("Cancelled, valid until 2030-01-31");
    assertEquals("CANCELLED", backend.subscriptionStatus("anna.novak@example.com", "sub-wash"));

    // Back on its detail the subscription shows as cancelled, to be renewed.
    ((FragmentActivity) screens.main).getOnBackPressedDispatcher().onBackPressed();
    AppScreens.idle();
    screens.await("Renew subscription");
    screens.await("Cancelled, valid until 2030-01-31");
  }
}
