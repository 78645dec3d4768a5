/*
 * Dagger Factory whose get() returns Boolean.TRUE unconditionally, so every caller shares one
 * boxed value. The static initializer of InstanceHolder constructs a factory once, on the holder's
 * first initialization.
 */
package hu.jalbenex.core.ui.profile.password;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class ChangePasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new ChangePasswordViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
