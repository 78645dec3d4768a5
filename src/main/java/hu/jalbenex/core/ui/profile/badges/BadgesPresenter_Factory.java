/*
 * Dagger factory class for the badges presenter, carrying scope and qualifier metadata
 * annotations; callers reach it through the Factory interface's get() method.
 */
package hu.jalbenex.core.ui.profile.badges;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BadgesPresenter_Factory implements Factory {
  @Override
  public final Object get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
