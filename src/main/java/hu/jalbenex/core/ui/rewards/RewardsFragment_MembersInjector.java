/*
 * MembersInjector for RewardsFragment whose injectMembers body is empty, so calling it changes
 * nothing on the fragment.
 */
package hu.jalbenex.core.ui.rewards;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class RewardsFragment_MembersInjector implements MembersInjector<RewardsFragment> {
  @Override
  public void injectMembers(RewardsFragment instance) {
  }
}
