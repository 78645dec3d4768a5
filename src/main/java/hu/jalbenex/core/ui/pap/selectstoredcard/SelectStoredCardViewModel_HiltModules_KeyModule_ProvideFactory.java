/*
 * Dagger Factory whose get returns Boolean.TRUE, with a nested InstanceHolder whose static
 * initializer constructs one factory instance.
 */
package hu.jalbenex.core.ui.pap.selectstoredcard;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SelectStoredCardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    // Returns the same shared Boolean.TRUE object on every call and reads no state.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    // The instance is created on class load but not kept.
    static {
      new SelectStoredCardViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
