/*
 * Dagger factory whose get() returns Boolean.TRUE on every call; its nested InstanceHolder builds
 * one instance in a static initializer that runs when the holder class is initialized.
 */
package hu.jalbenex.core.ui.agency.tracking;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AgencyTrackingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new AgencyTrackingViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
