/*
 * Dagger Factory type for ActivityDetailsPresenter, the provider a component calls get() on for an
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
public final class ActivityDetailsPresenter_Factory implements Factory<ActivityDetailsPresenter> {

  @Override
  public ActivityDetailsPresenter get() {
    throw null;
  }
}
