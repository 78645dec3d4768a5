/*
 * A final class with one public int constant, KEY, equal to 0. It is marked with Dagger's
 * IdentifierNameString annotation.
 */
package hu.jalbenex.core.ui.pap.selectfuelamount;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SelectFuelAmountViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int KEY = 0;
}
