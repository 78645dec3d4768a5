/*
 * Declares the Hilt entry point, installed in the ServiceComponent, that
 * Hilt_SaveCardPaymentService casts its component to and calls once to populate a
 * SaveCardPaymentService.
 */
package hu.jalbenex.core.payment.service;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ServiceComponent.class)
@OriginatingElement(topLevelClass = SaveCardPaymentService.class)
@GeneratedEntryPoint
public interface SaveCardPaymentService_GeneratedInjector {
  void injectSaveCardPaymentService(SaveCardPaymentService saveCardPaymentService);
}
