/*
 * Dagger members injector for FuelingInfoErrorFragment, whose injectMembers body is empty.
 */
package hu.jalbenex.core.ui.pap.fuelinginfo.timeout;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class FuelingInfoErrorFragment_MembersInjector implements MembersInjector<FuelingInfoErrorFragment> {
  @Override
  public void injectMembers(FuelingInfoErrorFragment instance) {
  }
}
