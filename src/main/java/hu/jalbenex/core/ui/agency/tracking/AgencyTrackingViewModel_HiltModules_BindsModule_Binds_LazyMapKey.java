/*
 * Holds a single public static int constant, mapKey, under Dagger's IdentifierNameString
 * annotation.
 */
package hu.jalbenex.core.ui.agency.tracking;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class AgencyTrackingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int mapKey = 0;
}
