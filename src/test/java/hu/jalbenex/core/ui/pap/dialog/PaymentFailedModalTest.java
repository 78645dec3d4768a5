/*
 * Opens the main screen from a failed-payment notification's extra while signed in. It checks that
 * the payment-failed dialog shows over the home feed and that closing it leaves the dashboard.
 */
package hu.jalbenex.core.ui.pap.dialog;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import backend.Backend;

import cz.ixnorel.move.AppScreens;
import hu.jalbenex.core.R;
import hu.jalbenex.core.controller.main.MainActivity;
import hu.jalbenex.core.ui.dashboard.DashboardFragment;
import hu.jalbenex.core.ui.pap.PapScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The main screen opened on a failed payment (its notification's extra) shows the payment-failed modal over the home feed. */
@RunWith(RobolectricTestRunner.class)
public class PaymentFailedModalTest {

  private Backend backend;

  @Before
  public void setUp() throws Exception {
    backend = AppScreens.startBackend();
  }

  @After
  public void tearDown() {
    backend.stop();
  }

  @Test
  public void failedSubscriptionPaymentShowsTheModal() throws Exception {
    // Signed in, the app is opened again from the notification.
    PapScreens.onDashboard(backend);
    // A second main screen is started with the modal's extra; the sign-in and stored customer from
    // onDashboard stay in place, so this launch is already signed in.
    Activity main = AppScreens.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
        .putExtra("PAYMENT_FAILED_MODAL_IS_SUBSCRIPTION", DashboardFragment.PaymentFailedModalType.SUBSCRIPTION));
    // Bound to the new activity; the screens returned by onDashboard are not used again.
    PapScreens onMain = PapScreens.of(main);

    assertTrue(onMain.texts(), onMain.current() instanceof PaymentFailedDialogFragment);
    assertTrue(onMain.texts(), onMain.texts().contains("could not renew your subscription"));
    // The dialog's button closes it, and the dashboard beneath becomes the current fragment.
    onMain.click(R.id.button);
    assertTrue(onMain.texts(), onMain.current() instanceof DashboardFragment);
  }
}
