/*
 * Implements Dagger's MembersInjector for SaveCardPaymentService; injectMembers has an empty body
 * and assigns nothing.
 */
package hu.jalbenex.core.payment.service;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SaveCardPaymentService_MembersInjector implements MembersInjector<SaveCardPaymentService> {

  @Override
  public void injectMembers(SaveCardPaymentService instance) {
  }
}
