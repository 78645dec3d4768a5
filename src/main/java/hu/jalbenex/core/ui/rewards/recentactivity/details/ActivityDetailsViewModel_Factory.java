/*
 * Dagger Factory type for ActivityDetailsViewModel, the provider a component calls get() on for an
 * instance; its scope and qualifier metadata annotations carry no values.
 */
package hu.jalbenex.core.ui.rewards.recentactivity.details;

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
public final class ActivityDetailsViewModel_Factory implements Factory<ActivityDetailsViewModel> {
  @Override
  public ActivityDetailsViewModel get() {
    throw null;
  }
}
