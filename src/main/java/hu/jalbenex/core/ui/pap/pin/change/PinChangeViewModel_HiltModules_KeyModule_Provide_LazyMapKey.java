/*
 * Holder class with one static int constant KEY, annotated for Dagger's generated code.
 */
package hu.jalbenex.core.ui.pap.pin.change;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class PinChangeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int KEY = 0;
}
