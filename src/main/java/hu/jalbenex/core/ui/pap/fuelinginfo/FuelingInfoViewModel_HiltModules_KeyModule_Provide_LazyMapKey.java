/*
 * Declares only the public int constant KEY; it has no methods or other fields.
 */
package hu.jalbenex.core.ui.pap.fuelinginfo;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class FuelingInfoViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int KEY = 0;
}
