/*
 * Robolectric tests of the subscription purchase confirmation. The before step starts a fresh
 * backend, signs in on the rewards tab and hosts the subscription payment service through
 * PaymentServices. It walks through the fuel saver's onboarding and detail to the confirmation,
 * and waits until the card and the billing address show. The tests pay with a PIN through typePin,
 * are sent to PIN setup when no PIN exists, and recreate the activity. Two tests stop the backend
 * at chosen moments to check the error and the disabled confirm button.
 */
package hu.jalbenex.core.ui.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import backend.Backend;

import cz.ixnorel.move.AppScreens;
import hu.jalbenex.core.R;
import hu.jalbenex.core.payment.service.PaymentServices;
import hu.jalbenex.core.payment.service.SubscriptionPaymentService;
import hu.jalbenex.core.ui.common.CorePinInputView;
import hu.jalbenex.core.ui.pap.pin.PinInputFragment;
import hu.jalbenex.core.ui.pap.pin.reset.PinResetFragment;
import hu.jalbenex.core.ui.pap.pin.PinScreens;
import hu.jalbenex.core.ui.subscription.purchaseflow.confirmation.PurchaseFlowConfirmationFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Buying the fuel saver from its detail (rewards tab, subscriptions): the confirmation shows Anna's
 * Visa and her billing address; her PIN pays the first month.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseFlowConfirmationTest {

  private Backend backend;
  private SubscriptionScreens screens;

  @Before
  public void openTheConfirmation() throws Exception {
    backend = AppScreens.startBackend();
    screens = SubscriptionScreens.onTab(backend, R.id.rewards);
    PaymentServices.host(SubscriptionPaymentService.class);
    screens.tap("Subscriptions");
    screens.tap("Fuel saver");
    // Leaves the onboarding pager that opens first for this product.
    screens.tap("Skip");
    screens.tap("Subscribe");
    assertTrue(AppScreens.describe(screens.main), screens.shown() instanceof PurchaseFlowConfirmationFragment);
    screens.await("Paid with visa •••• 1111");
    screens.await("Anna Novak, 12000, Praha");
  }

  @After
  public void stopBackend() {
    backend.stop();
  }

  /**
   * Opens the PIN screen from the confirmation and waits for it. Then it presses the PIN pad's
   * keys one digit at a time and idles.
   */
  private void typePin(String pin) throws InterruptedException {
    screens.tap("Subscribe and pay");
    PinScreens.waitFor(() -> screens.shown() instanceof PinInputFragment);
    assertTrue(AppScreens.describe(screens.main), screens.shown() instanceof PinInputFragment);
    CorePinInputView pad = screens.main.findViewById(R.id.pinInput);
    for (char digit : pin.toCharArray()) {
      pad.onKeyPressed(String.valueOf(digit));
    }
    AppScreens.idle();
  }

  @Test
  public void cardsThatCannotBeLoadedShowTheErrorNotALoadingScreen() throws Exception {
    ((FragmentActivity) screens.main).getOnBackPressedDispatcher().onBackPressed();
    AppScreens.idle();
    backend.stop();
    screens.tap("Subscribe");

    screens.await("The subscription could not be paid. Try again later.");
    // The loading overlay must be gone once the error shows.
    assertFalse(screens.main.findViewById(R.id.loadingOverlay).isShown());
  }

  /** The cards come, then the backend goes: the billing addresses can't be loaded, so nothing can be paid yet. */
  @Test
  public void billingAddressesThatCannotBeLoadedLeaveThePaymentOff() throws Exception {
    ((FragmentActivity) screens.main).getOnBackPressedDispatcher().onBackPressed();
    AppScreens.idle();
    // The tap happens while this thread holds the backend's lock, which holds the backend's
    // answers back until the lock is released.
    synchronized (backend) {
      screens.tap("Subscribe");
    }
    // The cards' answer waits for the main thread, which starts the addresses' call only once let run.
    for (int i = 0; i < 500 && Shadows.shadowOf(Looper.getMainLooper()).isIdle(); i++) {
      // Polls for up to 5 s (500 x 10 ms) until the main looper has work queued, that is until the
      // cards' answer has arrived.
      Thread.sleep(10);
    }
    // The extra 300 ms lets the queued work run and the addresses' call start before the backend
    // goes.
    Thread.sleep(300);
    backend.stop();
    screens.await("The subscription could not be paid. Try again later.");
    screens.await("Paid with visa •••• 1111");
    // The card still shows, but without billing addresses the confirm button stays disabled.
    assertFalse(screens.main.findViewById(R.id.confirmButton).isEnabled());
  }

  @Test
  public void recreatedTheConfirmationStillPaysWithTheCard() throws Exception {
    // The activity is recreated and wrapped in new screens. The confirmation must load its card
    // again and enable paying.
    screens = new SubscriptionScreens(AppScreens.recreate(screens.main));

    screens.await("Paid with visa •••• 1111");
    PinScreens.waitFor(() -> screens.main.findViewById(R.id.confirmButton).isEnabled());
    assertTrue(screens.main.findViewById(R.id.confirmButton).isEnabled());
  }

  @Test
  public void aCustomerWithoutAPinSetsOneFirst() throws Exception {
    // With the PIN forgotten on the backend, paying leads to the PIN reset screen instead of PIN
    // input.
    backend.forgetPin("anna.novak@example.com");
    screens.tap("Subscribe and pay");
    PinScreens.waitFor(() -> screens.shown() instanceof PinResetFragment);
    assertTrue(AppScreens.describe(screens.main), screens.shown() instanceof PinResetFragment);
  }

  @Test
  public void thePinPaysTheFirstMonthAndTheSubscriptionStarts() throws Exception {
    // 123456 is the PIN typed for the seeded customer.
    typePin("123456");

    screens.await("You have subscribed to Fuel saver.");
    // Back from the PIN, the confirmation still names the card that paid.
    screens.await("Paid with visa •••• 1111");
    // The backend holds the subscription as active, with the confirmation's card id and billing
    // address id.
    assertEquals("ACTIVE", backend.subscriptionStatus("anna.novak@example.com", "sub-fuel"));
    assertEquals("card-1001-1", backend.subscriptionField("anna.novak@example.com", "sub-fuel", "bankCardId").getAsString());
    assertEquals("ba-1001-1", backend.subscriptionField("anna.novak@example.com", "sub-fuel", "billingAddress")
        .getAsJsonObject().get("id").getAsString());
    // Back on its detail, the subscription is the one bought: managed, no longer offered to buy.
    ((FragmentActivity) screens.main).getOnBackPressedDispatcher().onBackPressed();
    AppScreens.idle();
    screens.await("Manage subscription");
  }
}
