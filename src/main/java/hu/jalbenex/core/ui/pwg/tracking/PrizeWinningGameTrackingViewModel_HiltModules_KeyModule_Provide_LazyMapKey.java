/*
 * Holds a single compile-time int constant, index, in a class marked with IdentifierNameString,
 * for the tracking view model's key-module provide map key.
 */
package hu.jalbenex.core.ui.pwg.tracking;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class PrizeWinningGameTrackingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int index = 0;
}
