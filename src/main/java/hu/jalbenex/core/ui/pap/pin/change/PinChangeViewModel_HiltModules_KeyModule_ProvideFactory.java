/*
 * A Dagger Factory whose get method always returns Boolean.TRUE. Loading InstanceHolder runs its
 * static block, which builds one factory and keeps no reference to it.
 */
package hu.jalbenex.core.ui.pap.pin.change;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PinChangeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new PinChangeViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
