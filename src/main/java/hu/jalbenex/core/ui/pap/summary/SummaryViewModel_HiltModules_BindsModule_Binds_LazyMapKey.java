/*
 * Holds one int constant, zero, named after the BindsModule map key and tagged with Dagger's
 * IdentifierNameString annotation.
 */
package hu.jalbenex.core.ui.pap.summary;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SummaryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
   public static final int SummaryViewModel_HiltModules_BindsModule_Binds_LazyMapKey = 0;
}
