/*
 * Stand-in for the Adyen drop-in's DropInService (Adyen checkout 5.x is not served by the registry;
 * a payment processor's checkout UI is an outside service). A plain bound Service: the drop-in
 * stand-in (DropIn) binds it, hands it the submitted payment through onSubmit, and gets back the
 * result the service sends with sendResult. The service reads the data the app handed the drop-in
 * for it with getAdditionalData.
 */
package com.adyen.checkout.dropin;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import com.adyen.checkout.components.core.PaymentComponentData;

public abstract class DropInService extends Service {

  private Bundle additionalData;
  private ResultListener listener;

  /** Makes the payment the shopper submitted; answers with sendResult. */
  protected abstract void onSubmit(PaymentComponentData data);

  /** The data the app handed the drop-in for this service (may be null). */
  protected Bundle getAdditionalData() {
    return additionalData;
  }

  protected final void sendResult(DropInServiceResult result) {
    ResultListener current = listener;
    listener = null;
    if (current != null) {
      current.onResult(result);
    }
  }

  @Override
  public IBinder onBind(Intent intent) {
    return new DropInBinder();
  }

  interface ResultListener {
    void onResult(DropInServiceResult result);
  }

  final class DropInBinder extends Binder {
    void submit(PaymentComponentData data, Bundle dropInAdditionalData, ResultListener resultListener) {
      additionalData = dropInAdditionalData;
      listener = resultListener;
      onSubmit(data);
    }
  }
}
