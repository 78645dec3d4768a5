/*
 * Stand-in for the Adyen drop-in's entry point (Adyen checkout 5.x is not served by the registry; a
 * payment processor's checkout UI is an outside service). It shows no UI: it binds the app's
 * DropInService, hands it the payment the shopper chose (a stored card and the amount) as the
 * drop-in would on submit, and delivers the service's result to the callback on the main thread.
 */
package com.adyen.checkout.dropin;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.adyen.checkout.components.core.PaymentComponentData;

public final class DropIn {

  private DropIn() {
  }

  public interface DropInCallback {
    void onDropInResult(DropInServiceResult result);
  }

  public static void startPayment(Context context, PaymentComponentData data,
      Class<? extends DropInService> serviceClass, Bundle additionalData, DropInCallback callback) {
    Context appContext = context.getApplicationContext();
    Handler main = new Handler(Looper.getMainLooper());
    Intent intent = new Intent(appContext, serviceClass);
    ServiceConnection connection = new ServiceConnection() {
      @Override
      public void onServiceConnected(ComponentName name, IBinder binder) {
        ServiceConnection self = this;
        if (!(binder instanceof DropInService.DropInBinder)) {
          appContext.unbindService(self);
          callback.onDropInResult(new DropInServiceResult.Error(null));
          return;
        }
        ((DropInService.DropInBinder) binder).submit(data, additionalData, result -> main.post(() -> {
          appContext.unbindService(self);
          callback.onDropInResult(result);
        }));
      }

      @Override
      public void onServiceDisconnected(ComponentName name) {
      }
    };
    if (!appContext.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
      callback.onDropInResult(new DropInServiceResult.Error(null));
    }
  }
}
