/*
 * Holds one int constant, KEY_ID, in a class that Dagger treats as an identifier name string.
 */
package hu.jalbenex.core.ui.profile.linkplasticcard;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class LinkPlasticCardViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int KEY_ID = 0;
}
