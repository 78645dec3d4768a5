package hu.jalbenex.core.payment.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

/** The drop-in hands SubscriptionPaymentService a subscription's purchase; the backend starts the subscription. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionPaymentServiceTest {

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
  public void aSubscriptionIsBoughtWithTheStoredCardAndThePin() throws Exception {
    PinScreens screens = PinScreens.onSignedInMain(backend);
    PaymentServices.host(SubscriptionPaymentService.class);
    String hashedPin = new hu.jalbenex.core.util.CryptographyManagerHelper().encryptPin("1234", "c-1001");
    Amount amount = new Amount();
    amount.setCurrency("EUR");
    amount.setValue(490);
    AtomicReference<DropInServiceResult> result = new AtomicReference<>();
    PaymentService.Companion.startPayment(screens.main, new PaymentComponentData("scheme", "card-1001-1", amount),
        SubscriptionPaymentService.class, new SubscriptionAdditionalData(hashedPin, "sub-fuel", null), result::set);
    PinScreens.waitFor(() -> result.get() != null);

    assertTrue(String.valueOf(result.get()), result.get() instanceof DropInServiceResult.Finished);
    SubscriptionPaymentResultData data = PaymentService.Companion.readResult(
        (DropInServiceResult.Finished) result.get(), SubscriptionPaymentResultData.class);
    assertEquals("Authorised", data.getResultCode());
    assertEquals("ACTIVE", backend.subscriptionStatus("anna.novak@example.com", "sub-fuel"));
  }
}
