/*
 * Holds a single compile-time int constant, mapKey, and is marked with Dagger's
 * IdentifierNameString annotation.
 */
package hu.jalbenex.core.controller.reconsent;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class ReconsentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int mapKey = 0;
}
