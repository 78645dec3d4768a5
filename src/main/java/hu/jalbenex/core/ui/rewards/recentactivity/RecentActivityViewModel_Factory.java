/*
 * Dagger Factory type for RecentActivityViewModel, the provider a component calls get() on for an
 * instance; its scope and qualifier metadata annotations carry no values.
 */
package hu.jalbenex.core.ui.rewards.recentactivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RecentActivityViewModel_Factory implements Factory<RecentActivityViewModel> {
  @Override
  public RecentActivityViewModel get() {
    throw null;
  }
}
