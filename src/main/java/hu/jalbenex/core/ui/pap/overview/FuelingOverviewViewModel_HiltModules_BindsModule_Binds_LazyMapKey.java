/*
 * Holds one constant, an int index fixed at zero, under Dagger's identifier-name-string marker
 * annotation.
 */
package hu.jalbenex.core.ui.pap.overview;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class FuelingOverviewViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int index = 0;
}
