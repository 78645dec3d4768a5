/*
 * A final class exposing a single public int constant, KEY, set to 0, and annotated with
 * IdentifierNameString.
 */
package hu.jalbenex.core.ui.pap.selectbillingaddress;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SelectBillingAddressViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int KEY = 0;
}
