/*
 * Stand-in for the Adyen drop-in's entry point (Adyen checkout 5.x is not served by the registry; a
 * payment processor's checkout UI is an outside service). It shows no UI: it binds the app's
 * DropInService, hands it the payment the shopper chose (a stored card and the amount) as the
 * drop-in would on submit, and delivers the service's result to the callback on the main thread.
 * For a new card it shows a plain card form (number, expiry MM/YY, security code, holder) and hands
 * the card entered there to the service the same way.
 */
package com.adyen.checkout.dropin;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.adyen.checkout.components.core.CardPaymentMethod;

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

  /** Shows the card form; Save hands the card entered to the service, Cancel answers Error("cancelled"). */
  public static void startCardEntry(Context context, Class<? extends DropInService> serviceClass,
      Bundle additionalData, DropInCallback callback) {
    LinearLayout form = new LinearLayout(context);
    form.setOrientation(LinearLayout.VERTICAL);
    EditText number = field(form, "cardNumber", "Card number", InputType.TYPE_CLASS_NUMBER);
    EditText expiry = field(form, "expiryDate", "Expiry date (MM/YY)", InputType.TYPE_CLASS_DATETIME);
    EditText securityCode = field(form, "securityCode", "Security code", InputType.TYPE_CLASS_NUMBER);
    EditText holder = field(form, "holderName", "Name on card", InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
    new AlertDialog.Builder(context)
        .setTitle("Card details")
        .setView(form)
        .setCancelable(false)
        .setNegativeButton("Cancel", (dialog, which) -> callback.onDropInResult(new DropInServiceResult.Error("cancelled")))
        .setPositiveButton("Save card", (dialog, which) -> {
          String[] date = expiry.getText().toString().trim().split("/");
          CardPaymentMethod card = new CardPaymentMethod(number.getText().toString().replace(" ", ""),
              date[0].trim(), date.length > 1 ? "20" + date[1].trim() : "", securityCode.getText().toString().trim(),
              holder.getText().toString().trim());
          startPayment(context, new PaymentComponentData("scheme", null, null, card), serviceClass, additionalData,
              callback);
        })
        .show();
  }

  private static EditText field(LinearLayout form, String tag, String hint, int inputType) {
    EditText field = new EditText(form.getContext());
    field.setTag(tag);
    field.setHint(hint);
    field.setInputType(inputType);
    form.addView(field);
    return field;
  }
}
