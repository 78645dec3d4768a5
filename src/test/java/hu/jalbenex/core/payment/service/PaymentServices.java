package hu.jalbenex.core.payment.service;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Hosts a payment service as Android would when the checkout drop-in binds it: Robolectric creates
 * no bound service itself, so the test creates it (onCreate, with its injection) and hands its
 * binder to the binding.
 */
public final class PaymentServices {

  private PaymentServices() {
  }

  public static void host(Class<? extends Service> type) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
    Service service = Robolectric.buildService(type, intent).create().get();
    Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
        new ComponentName(RuntimeEnvironment.getApplication(), type), service.onBind(intent));
  }
}
