/*
 * Dagger Factory with scope and qualifier metadata annotations, holding no fields and receiving no
 * dependencies through a constructor.
 */
package hu.jalbenex.core.controller.splash;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SplashViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
