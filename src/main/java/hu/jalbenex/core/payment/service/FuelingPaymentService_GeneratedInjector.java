/*
 * Declares the Hilt entry point, installed in the ServiceComponent, through which the component
 * populates a FuelingPaymentService; Hilt_FuelingPaymentService calls it once from onCreate.
 */
package hu.jalbenex.core.payment.service;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ServiceComponent.class)
@OriginatingElement(topLevelClass = FuelingPaymentService.class)
@GeneratedEntryPoint
public interface FuelingPaymentService_GeneratedInjector {
  void injectFuelingPaymentService(FuelingPaymentService fuelingPaymentService);
}
