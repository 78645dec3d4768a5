/*
 * A final class with one public int constant, KEY, equal to 0, carrying Dagger's
 * IdentifierNameString annotation.
 */
package hu.jalbenex.core.ui.pap.selectbillingaddress;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SelectBillingAddressViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int KEY = 0;
}
