/*
 * Dagger MembersInjector for ConfirmPumpDialogFragment whose injectMembers has an empty body, so
 * calling it sets nothing on the instance.
 */
package hu.jalbenex.core.ui.pap.scanpumpqrcode.popup;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ConfirmPumpDialogFragment_MembersInjector implements MembersInjector<ConfirmPumpDialogFragment> {

  @Override
  public void injectMembers(ConfirmPumpDialogFragment instance) {
  }
}
