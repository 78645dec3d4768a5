/*
 * Dagger Factory for the rewards ViewModel; get() returns no object and instead throws a
 * NullPointerException.
 */
package hu.jalbenex.core.ui.rewards;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RewardsViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
