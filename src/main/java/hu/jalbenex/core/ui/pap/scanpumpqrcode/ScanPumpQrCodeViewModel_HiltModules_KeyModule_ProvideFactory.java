/*
 * Dagger factory whose get() returns Boolean.TRUE on every call, with a nested InstanceHolder
 * class.
 */
package hu.jalbenex.core.ui.pap.scanpumpqrcode;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScanPumpQrCodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      // This static initializer creates one factory instance when InstanceHolder is first
      // initialized.
      new ScanPumpQrCodeViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
