/*
 * MembersInjector for BaseRewardsTabFragment with any ViewBinding type; injectMembers has an empty
 * body, so the instance passed in is left unchanged.
 */
package hu.jalbenex.core.ui.rewards;

import androidx.viewbinding.ViewBinding;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class BaseRewardsTabFragment_MembersInjector<VB extends ViewBinding> implements MembersInjector<BaseRewardsTabFragment<VB>> {
  @Override
  public void injectMembers(BaseRewardsTabFragment<VB> instance) {
  }
}
