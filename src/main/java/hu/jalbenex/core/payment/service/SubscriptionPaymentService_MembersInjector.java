/*
 * Implements Dagger's MembersInjector for SubscriptionPaymentService; injectMembers has an empty
 * body, so the instance is left unchanged.
 */
package hu.jalbenex.core.payment.service;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SubscriptionPaymentService_MembersInjector implements MembersInjector<SubscriptionPaymentService> {

  @Override
  public void injectMembers(SubscriptionPaymentService instance) {
  }
}
