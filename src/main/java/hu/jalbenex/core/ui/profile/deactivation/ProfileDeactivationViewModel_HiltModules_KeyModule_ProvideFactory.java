/*
 * Implements Dagger's Factory by returning Boolean.TRUE from every get() call and keeps no state,
 * so all instances behave the same; loading the nested holder class constructs one instance.
 */
package hu.jalbenex.core.ui.profile.deactivation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileDeactivationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new ProfileDeactivationViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
