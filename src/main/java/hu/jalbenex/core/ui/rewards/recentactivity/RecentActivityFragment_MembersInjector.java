/*
 * Dagger members injector for RecentActivityFragment; its injectMembers body is empty, so calling
 * it leaves the instance as it was.
 */
package hu.jalbenex.core.ui.rewards.recentactivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RecentActivityFragment_MembersInjector implements MembersInjector<RecentActivityFragment> {

  @Override
  public void injectMembers(RecentActivityFragment instance) {
  }
}
