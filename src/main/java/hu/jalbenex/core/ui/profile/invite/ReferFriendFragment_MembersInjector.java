/*
 * Dagger MembersInjector for ReferFriendFragment whose injectMembers body is empty, so it sets
 * nothing on the given instance.
 */
package hu.jalbenex.core.ui.profile.invite;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ReferFriendFragment_MembersInjector implements MembersInjector<ReferFriendFragment> {
  @Override
  public void injectMembers(ReferFriendFragment instance) {
  }
}
