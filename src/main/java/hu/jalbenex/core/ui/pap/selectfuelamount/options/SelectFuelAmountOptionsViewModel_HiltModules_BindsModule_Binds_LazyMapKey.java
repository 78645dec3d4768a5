/*
 * Holds one int constant, marked with Dagger's IdentifierNameString, named for the BindsModule
 * binding of SelectFuelAmountOptionsViewModel.
 */
package hu.jalbenex.core.ui.pap.selectfuelamount.options;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class SelectFuelAmountOptionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int bindingKey = 0;
}
