/*
 * Dagger MembersInjector for PaymentAuthFailedDialogFragment; injectMembers has an empty body, so
 * it assigns nothing on the instance passed in.
 */
package hu.jalbenex.core.ui.pap.selectfuelamount.paymentauthfailed;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PaymentAuthFailedDialogFragment_MembersInjector implements MembersInjector<PaymentAuthFailedDialogFragment> {

  @Override
  public void injectMembers(PaymentAuthFailedDialogFragment instance) {
  }
}
