/*
 * Holds one static int constant, mapKey, in a class marked IdentifierNameString and
 * DaggerGenerated.
 */
package hu.jalbenex.core.ui.performancetest;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class PerformanceTestViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
   public static final int mapKey = 0;
}
