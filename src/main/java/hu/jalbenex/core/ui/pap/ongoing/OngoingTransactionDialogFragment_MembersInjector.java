/*
 * Members injector for OngoingTransactionDialogFragment.
 */
package hu.jalbenex.core.ui.pap.ongoing;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OngoingTransactionDialogFragment_MembersInjector implements MembersInjector<OngoingTransactionDialogFragment> {
  // The body is empty, so injectMembers changes no field of the fragment passed in.
  @Override
  public void injectMembers(OngoingTransactionDialogFragment instance) {
  }
}
