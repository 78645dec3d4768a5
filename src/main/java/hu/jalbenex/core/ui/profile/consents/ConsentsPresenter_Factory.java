/*
 * Declares a final Dagger Factory implementation that carries empty scope and qualifier metadata
 * annotations and overrides only get().
 */
package hu.jalbenex.core.ui.profile.consents;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConsentsPresenter_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
