/*
 * A Dagger Factory whose get returns Boolean.TRUE on every call. The nested InstanceHolder builds
 * one instance of this factory in its static initializer, which runs when the holder class is
 * first initialized.
 */
package hu.jalbenex.core.ui.pap.overview;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FuelingOverviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new FuelingOverviewViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
