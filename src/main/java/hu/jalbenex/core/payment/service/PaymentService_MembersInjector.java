/*
 * Implements Dagger's MembersInjector for any PaymentService parameterisation; injectMembers has
 * an empty body, so the three type parameters only repeat PaymentService's bounds and nothing is
 * assigned.
 */
package hu.jalbenex.core.payment.service;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import hu.jalbenex.core.payment.additionaldata.PaymentAdditionalData;

@QualifierMetadata
@DaggerGenerated
public final class PaymentService_MembersInjector<T extends PaymentResultData, P extends Enum<P>, ADT extends PaymentAdditionalData> implements MembersInjector<PaymentService<T, P, ADT>> {

  @Override
  public void injectMembers(PaymentService<T, P, ADT> instance) {
  }
}
