/*
 * Dagger Factory whose get returns Boolean.TRUE on every call. The nested InstanceHolder's static
 * initializer constructs one factory when that class is first initialized.
 */
package hu.jalbenex.core.ui.pap.selectbillingaddress;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SelectBillingAddressViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new SelectBillingAddressViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
