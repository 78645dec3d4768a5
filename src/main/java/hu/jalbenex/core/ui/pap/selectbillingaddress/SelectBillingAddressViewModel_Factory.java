/*
 * Dagger Factory for the billing-address ViewModel. Throwing null makes get raise a
 * NullPointerException, so it never yields an instance.
 */
package hu.jalbenex.core.ui.pap.selectbillingaddress;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SelectBillingAddressViewModel_Factory implements Factory {
  // Not usable for creating instances; always throws.
  @Override
  public final Object get() {
    throw null;
  }
}
