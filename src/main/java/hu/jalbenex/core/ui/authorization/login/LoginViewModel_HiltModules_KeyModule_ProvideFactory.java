/*
 * Dagger Factory whose get() returns Boolean.TRUE on every call and takes no inputs. A nested
 * holder class keeps a single instance.
 */
package hu.jalbenex.core.ui.authorization.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  /**
   * INSTANCE is built when this holder class is first initialized, through the lazy holder idiom.
   */
  public static final class InstanceHolder {
    private static final LoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
