/*
 * Dagger Factory whose get() returns Boolean.TRUE on every call, so each caller receives the same
 * shared boxed value. The static initializer of InstanceHolder constructs one factory when that
 * holder class is first initialized.
 */
package hu.jalbenex.core.ui.profile.mobilepurchases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class MobilePurchaseDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new MobilePurchaseDetailViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
