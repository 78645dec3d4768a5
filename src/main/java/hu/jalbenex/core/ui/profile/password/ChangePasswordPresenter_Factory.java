/*
 * Dagger Factory for ChangePasswordPresenter, annotated with QualifierMetadata and ScopeMetadata
 * given no arguments.
 */
package hu.jalbenex.core.ui.profile.password;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class ChangePasswordPresenter_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
