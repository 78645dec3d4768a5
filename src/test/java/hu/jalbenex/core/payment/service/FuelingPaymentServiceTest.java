/*
 * Runs a prepaid fuelling payment through FuelingPaymentService against the test backend. A
 * signed-in main screen hosts the service, the PIN is hashed together with the customer id, and
 * startPayment gets the card's component data, the amount and the fuelling details. The callback
 * stores the drop-in result in an AtomicReference so the test thread can poll it. A Finished
 * result is then read back as FuelingPaymentResultData.
 */
package hu.jalbenex.core.payment.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import backend.Backend;

import com.adyen.checkout.components.core.Amount;
import com.adyen.checkout.components.core.PaymentComponentData;
import com.adyen.checkout.dropin.DropInServiceResult;

import cz.ixnorel.move.AppScreens;
import hu.jalbenex.core.ui.pap.pin.PinScreens;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The drop-in hands FuelingPaymentService a prepaid fuelling; the backend reserves the pump for it. */
@RunWith(RobolectricTestRunner.class)
public class FuelingPaymentServiceTest {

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
  public void prepaidFuellingIsPaidWithTheStoredCard() throws Exception {
    PinScreens screens = PinScreens.onSignedInMain(backend);
    // The service must be hosted before startPayment, which targets it by class.
    PaymentServices.host(FuelingPaymentService.class);
    // The PIN goes through the app's own helper together with the customer id, so the test sends
    // what the app itself would send.
    String hashedPin = new hu.jalbenex.core.util.CryptographyManagerHelper().encryptPin("123456", "c-1001");
    Amount amount = new Amount();
    amount.setCurrency("HUF");
    // Adyen amounts are given in the currency's minor units.
    amount.setValue(1000000);
    AtomicReference<DropInServiceResult> result = new AtomicReference<>();
    PaymentService.Companion.startPayment(screens.main, new PaymentComponentData("scheme", "card-1001-1", amount),
        FuelingPaymentService.class,
        new FuelingAdditionalData(hashedPin, FuelingPaymentType.PRE_PAYMENT, "st-201", 1, null, null), result::set);
    // The result arrives through the callback, so the test polls until it is set.
    PinScreens.waitFor(() -> result.get() != null);

    assertTrue(String.valueOf(result.get()), result.get() instanceof DropInServiceResult.Finished);
    FuelingPaymentResultData data = PaymentService.Companion.readResult(
        (DropInServiceResult.Finished) result.get(), FuelingPaymentResultData.class);
    // Authorised is the result code the test backend reports for an accepted payment, and a
    // transaction id must come with it.
    assertEquals("Authorised", data.getResultCode());
    assertNotNull(data.getTransactionId());
  }
}
