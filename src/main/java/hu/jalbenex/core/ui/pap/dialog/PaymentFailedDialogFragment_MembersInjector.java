/*
 * MembersInjector for PaymentFailedDialogFragment, marked with qualifier metadata. Its only
 * method, injectMembers, has an empty body, so passing any instance, null included, changes
 * nothing.
 */
package hu.jalbenex.core.ui.pap.dialog;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class PaymentFailedDialogFragment_MembersInjector implements MembersInjector<PaymentFailedDialogFragment> {
  @Override
  public void injectMembers(PaymentFailedDialogFragment instance) {
  }
}
