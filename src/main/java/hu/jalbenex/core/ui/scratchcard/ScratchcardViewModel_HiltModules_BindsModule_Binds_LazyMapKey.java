/*
 * Holds a single public static int constant, marked with Dagger's generated and
 * identifier-name-string annotations.
 */
package hu.jalbenex.core.ui.scratchcard;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class ScratchcardViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int value = 0;
}
