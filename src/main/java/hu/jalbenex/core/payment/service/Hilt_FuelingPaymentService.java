/*
 * Base class for FuelingPaymentService that owns a ServiceComponentManager and injects the service
 * once when Android creates it. onCreate obtains the component through componentManager(), casts
 * it to FuelingPaymentService_GeneratedInjector and injects before PaymentService's own onCreate
 * runs, so injected fields are already set there.
 */
package hu.jalbenex.core.payment.service;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import hu.jalbenex.core.payment.additionaldata.PaymentAdditionalData;

public abstract class Hilt_FuelingPaymentService<T extends PaymentResultData, P extends Enum<P>, ADT extends PaymentAdditionalData> extends PaymentService<T, P, ADT> implements GeneratedComponentManagerHolder {
  public volatile ServiceComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // check under componentManagerLock keeps two threads from each building a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @CallSuper
  @Override
  public final void onCreate() {
    // The flag is set before injecting, and onCreate is final, so subclasses cannot reorder
    // injection against PaymentService's onCreate.
    if (!injected) {
      injected = true;
      ((FuelingPaymentService_GeneratedInjector) generatedComponent()).injectFuelingPaymentService(((FuelingPaymentService) this));
    }
    super.onCreate();
  }
}
