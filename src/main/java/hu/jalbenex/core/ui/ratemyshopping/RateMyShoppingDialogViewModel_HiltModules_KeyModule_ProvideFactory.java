/*
 * Factory tied to the dialog ViewModel's KeyModule; it takes no dependencies and its get() hands
 * back a Boolean.
 */
package hu.jalbenex.core.ui.ratemyshopping;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RateMyShoppingDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  /**
   * No inputs are read, so each call returns the same shared Boolean.TRUE instance.
   */
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new RateMyShoppingDialogViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
