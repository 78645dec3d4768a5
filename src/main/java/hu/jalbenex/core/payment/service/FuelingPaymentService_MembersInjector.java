/*
 * Implements Dagger's MembersInjector for FuelingPaymentService; injectMembers has an empty body,
 * so calling it leaves the instance unchanged.
 */
package hu.jalbenex.core.payment.service;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class FuelingPaymentService_MembersInjector implements MembersInjector<FuelingPaymentService> {

  @Override
  public void injectMembers(FuelingPaymentService instance) {
  }
}
