/*
 * Members injector for PaymentMaintenanceDialogFragment.
 */
package hu.jalbenex.core.ui.pap.maintenance;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentMaintenanceDialogFragment_MembersInjector implements MembersInjector<PaymentMaintenanceDialogFragment> {
  // Empty body: calling injectMembers leaves every field of the given fragment unchanged.
  @Override
  public void injectMembers(PaymentMaintenanceDialogFragment instance) {
  }
}
