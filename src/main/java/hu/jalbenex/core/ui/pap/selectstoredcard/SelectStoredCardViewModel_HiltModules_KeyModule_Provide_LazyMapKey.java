/*
 * Holds one int constant, identifier, in a class marked with Dagger's DaggerGenerated and
 * IdentifierNameString annotations.
 */
package hu.jalbenex.core.ui.pap.selectstoredcard;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SelectStoredCardViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int identifier = 0;
}
