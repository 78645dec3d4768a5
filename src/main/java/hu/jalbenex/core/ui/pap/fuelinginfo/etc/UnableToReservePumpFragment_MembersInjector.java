/*
 * Dagger members injector for UnableToReservePumpFragment, whose injectMembers body is empty.
 */
package hu.jalbenex.core.ui.pap.fuelinginfo.etc;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class UnableToReservePumpFragment_MembersInjector implements MembersInjector<UnableToReservePumpFragment> {
  @Override
  public void injectMembers(UnableToReservePumpFragment instance) {
  }
}
