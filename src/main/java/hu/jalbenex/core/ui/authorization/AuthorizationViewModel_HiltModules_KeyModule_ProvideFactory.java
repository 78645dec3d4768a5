/*
 * Dagger Factory whose get() returns Boolean.TRUE on every call, with no inputs. A single shared
 * instance sits in a nested holder class.
 */
package hu.jalbenex.core.ui.authorization;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthorizationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  /**
   * The holder idiom creates INSTANCE when this nested class is first initialized, not when the
   * outer factory class loads.
   */
  public static final class InstanceHolder {
    private static final AuthorizationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AuthorizationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
