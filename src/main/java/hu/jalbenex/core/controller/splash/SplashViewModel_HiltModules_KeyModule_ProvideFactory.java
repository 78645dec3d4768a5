/*
 * Dagger factory whose get() returns Boolean.TRUE on every call and keeps no state; a nested
 * InstanceHolder constructs a factory in its static initializer.
 */
package hu.jalbenex.core.controller.splash;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SplashViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new SplashViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
